/*
 * Holds a serializable string key-value pair whose fields stay mutable, so equals and hashCode
 * follow the current values.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MoreInfo(
    var key: String,
    var value: String
) : MooEntity
