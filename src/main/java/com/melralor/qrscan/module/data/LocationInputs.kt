/*
 * Serializable pair of nullable coordinates, sent with the scan code into request parameters.
 */
package com.melralor.qrscan.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class LocationInputs(
    val latitude: Double?,
    val longitude: Double?
) : MooEntity
