/*
 * Serializable banner record; id, title and imageScale may be omitted when decoding, but every
 * other field, even nullable url and category, is required.
 */
package com.melralor.banner.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val id: String? = null,
    var url: String?,
    var imageUrl: String,
    var exposureTime: Int,
    var urlMode: String,
    var category: Category?,
    var title: String = "",
    val imageScale: ImageScale = ImageScale.FILL_CONTAINER
) : MooEntity
