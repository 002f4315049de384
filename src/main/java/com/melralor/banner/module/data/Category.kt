/*
 * Serializable banner category that pairs a display name with an identifier.
 */
package com.melralor.banner.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    var categoryName: String,
    var categoryId: String
): MooEntity
