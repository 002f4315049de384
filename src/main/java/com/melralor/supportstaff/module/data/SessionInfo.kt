/*
 * Serializable session record: title and subtitle may be null, date is required.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SessionInfo(
    val title: String?,
    val subtitle: String?,
    val date: String
): MooEntity
