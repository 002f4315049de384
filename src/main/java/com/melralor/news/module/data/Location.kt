package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Details about the location.
 *
 * @property address The address corresponding to where content happened. It can be the address of a building, sidewalk, parking lot, etc
 * @property buildingName The name of the building corresponding with where the content happened
 * @property position Position to be set or unset depending on the context
 */
@Serializable
data class Location(
    val address: String,
    val buildingName: String,
    var position: Position? = null
) : MooEntity
