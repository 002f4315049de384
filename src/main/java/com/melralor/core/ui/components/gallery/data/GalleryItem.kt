/*
 * Holds a tooltip string and a URL as a mutable, kotlinx-serializable MooEntity.
 */
package com.melralor.core.ui.components.gallery.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class GalleryItem(var tooltip: String, var url: String) : MooEntity
