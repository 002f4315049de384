package com.melralor.news.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * An object containing the image details
 *
 * @property tooltip  The thumbnail image tooltip
 * @property url  Url of the image
 */
@Serializable
data class MainImage(
    val tooltip: String? = null,
    val url: String
) : MooEntity
