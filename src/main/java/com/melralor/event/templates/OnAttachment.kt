/*
 * Single attachment-click callback, a no-op unless overridden.
 */
package com.melralor.event.templates

import com.melralor.event.module.data.Attachment

interface OnAttachment {
    fun onAttachmentClick(data: Attachment) = Unit
}
