/*
 * Serializable MooEntity record holding a subcategory's name and id, linked to its parent through
 * parentId.
 */
package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Subcategory(
    val parentId: String,
    val subCatName: String,
    val subCatId: String
) : MooEntity
