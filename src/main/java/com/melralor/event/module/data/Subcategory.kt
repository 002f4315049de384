/*
 * Serializable, mutable MooEntity record holding a subcategory name, its id and a parent id as
 * strings.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Subcategory(
    var subCatName: String,
    var subCatId: String,
    var parentId: String,
): MooEntity
