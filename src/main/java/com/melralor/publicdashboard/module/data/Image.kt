/*
 * Serializable image item: image address, optional link url and its urlMode.
 */
package com.melralor.publicdashboard.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val imageUrl: String,
    val url: String?,
    val urlMode: UrlMode
) : MooEntity
