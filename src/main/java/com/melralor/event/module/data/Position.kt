/*
 * Serializable latitude/longitude pair held as Float, which Location uses for its optional
 * coordinates.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Position(var latitude: Float, var longitude: Float) : MooEntity
