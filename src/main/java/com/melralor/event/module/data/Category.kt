/*
 * Serializable category record whose id, name, color and subcategory list may each be null and be
 * reassigned.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    var catId: String?,
    var catName: String?,
    var catColor: String?,
    var subCategory: List<Subcategory>?
) : MooEntity
