/*
 * Serializable category record; subcategory gets a default empty list when omitted, but may also
 * be explicitly null.
 */
package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val catName: String,
    val catColor: String,
    val catId: String,
    val subcategory: List<Subcategory>? = ArrayList()
) : MooEntity
