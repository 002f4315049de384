/*
 * Serializable, mutable integration record: name must be non-null, while the other three fields
 * accept null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Integrations(
    var deepLinkUrl: String?,
    var systemName: String?,
    var isDefault: Boolean?,
    var name: String
): MooEntity
