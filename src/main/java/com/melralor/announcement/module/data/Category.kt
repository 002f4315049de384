/*
 * Holds a category's id, color, name and mutable subcategory list, each nullable, for
 * kotlinx.serialization.
 */
package com.melralor.announcement.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
class Category (
    var catId: String?,
    var catColor: String?,
    var catName: String?,
    var subcategory: MutableList<Subcategory>?
): MooEntity
