/*
 * Serializable latitude and longitude pair, stored as a data-source entity.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Position(
    var latitude: Float,
    var longitude: Float
) : MooEntity
