/*
 * Serializable MooEntity holding a mutable type string, with no default.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    var type: String
) : MooEntity
