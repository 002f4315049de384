package com.melralor.core.ui.components.filter

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The FilterItem Class for a object for represent the item.
 * The object contains important data for work procedure.
 * @param [name] : name of a item.
 * @param [id] : Unique Identifier for item.
 * @param [color] : color of a item.
 * @param [isSelected] select the item and display item check icon.
 * @param [isCategory] : whether the item is a category rather than a date option.
 */

@Serializable
data class FilterItem(
    val name: String,
    val id: String,
    val color: String? = null,
    var isSelected: Boolean = false,
    var isCategory: Boolean = false,
) : MooEntity
