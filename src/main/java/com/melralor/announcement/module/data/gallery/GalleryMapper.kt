/*
 * Turns a Gallery into a GalleryItem with the same url, and puts an empty string in place of a
 * null tooltip so the first argument is never null.
 */
package com.melralor.announcement.module.data.gallery

import com.melralor.announcement.module.data.Gallery
import com.melralor.core.ui.components.gallery.data.GalleryItem
import com.melralor.core.utils.Mapper

class GalleryMapper : Mapper<Gallery, GalleryItem>() {
    override fun mapFrom(from: Gallery): GalleryItem {
        return if (from.tooltip != null) {
            GalleryItem(from.tooltip!!, from.url)
        } else {
            GalleryItem("", from.url)
        }

    }
}
