/*
 * Serializable MooEntity holding a sync flag, a nullable local acceptance and its date string.
 */
package com.melralor.termsconditions.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class LocalData(
    var syncData: Boolean = false,
    var acceptedLocal: Boolean? = null,
    var acceptedDateLocal: String = ""
) : MooEntity
