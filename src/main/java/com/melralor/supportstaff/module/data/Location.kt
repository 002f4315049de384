/*
 * Serializable latitude and longitude pair that can be used wherever a MooEntity is expected.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Location(val latitude: Double, val longitude: Double) : MooEntity
