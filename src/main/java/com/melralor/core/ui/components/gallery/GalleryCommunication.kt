/*
 * Callback for taps on the main image and on a thumbnail, given with its position and item.
 */
package com.melralor.core.ui.components.gallery

import com.melralor.core.ui.components.gallery.data.GalleryItem

interface GalleryCommunication {
    fun onClickImage()
    fun onClickBottomGalleryImage(position: Int, galleryItem: GalleryItem)
}
