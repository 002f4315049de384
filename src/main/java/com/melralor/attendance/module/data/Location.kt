/*
 * Serializable MooEntity holding one latitude/longitude pair, where both coordinates are required
 * non-null Doubles.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latitude: Double,
    val longitude: Double,
) : MooEntity
