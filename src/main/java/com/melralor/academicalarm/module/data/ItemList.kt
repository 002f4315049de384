package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Items list
 *
 * @property percentage
 * @property description
 * @property style
 * @property title
 */
@Serializable
data class ItemList(
    val percentage: Double,
    val description: String,
    val style: String,
    val title: String,
) : MooEntity
