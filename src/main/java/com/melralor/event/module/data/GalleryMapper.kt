/*
 * Maps a Gallery to a GalleryItem, turning a null tooltip into an empty string.
 */
package com.melralor.event.module.data

import com.melralor.core.ui.components.gallery.data.GalleryItem
import com.melralor.core.utils.Mapper

class GalleryMapper : Mapper<Gallery, GalleryItem>() {
    override fun mapFrom(from: Gallery) =
        GalleryItem(from.tooltip ?: "", from.url)
}
