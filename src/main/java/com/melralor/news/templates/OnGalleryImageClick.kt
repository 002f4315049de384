/*
 * Declares the attachment and gallery image click callbacks that the detail screen's row adapters
 * use, each with an empty default.
 */
package com.melralor.news.templates

import com.melralor.news.module.data.Attachment
import com.melralor.news.module.data.Gallery

interface OnGalleryImageClick {
    fun onClickAttachment(data: Attachment) {}
    fun onClickGalleryImage(position: Int, gallery: List<Gallery>) {}
}
