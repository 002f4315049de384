package com.melralor.announcement.templates

import com.melralor.announcement.module.data.Attachment
import com.melralor.announcement.module.data.Gallery

/**
 * Taps on a detail's gallery images and attachments; both default to no-ops.
 */
interface OnGalleryImageClick {
    fun onClickGalleryImage(position: Int, gallery: MutableList<Gallery>) = Unit
    fun onClickAttachment(data: Attachment) = Unit
}
