/*
 * Gallery click callback carrying the tapped position and the full list; no-op by default.
 */
package com.melralor.event.templates

import com.melralor.event.module.data.Gallery

interface OnGalleryImageClick {
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>) = Unit
}
