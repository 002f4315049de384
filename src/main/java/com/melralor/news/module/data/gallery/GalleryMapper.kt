/*
 * Converts a news-module Gallery into the shared gallery component's GalleryItem, passing tooltip,
 * then url, positionally.
 */
package com.melralor.news.module.data.gallery

import com.melralor.core.ui.components.gallery.data.GalleryItem
import com.melralor.core.utils.Mapper
import com.melralor.news.module.data.Gallery

class GalleryMapper : Mapper<Gallery, GalleryItem>() {
    override fun mapFrom(from: Gallery): GalleryItem = GalleryItem(
        from.tooltip, from.url
    )
}
