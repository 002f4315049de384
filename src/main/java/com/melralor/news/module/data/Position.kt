package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Model represents position on the map
 */
@Serializable
data class Position (
    var latitude: Float,
    var longitude: Float
): MooEntity
