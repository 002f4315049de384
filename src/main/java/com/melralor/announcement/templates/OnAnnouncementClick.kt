package com.melralor.announcement.templates

import com.melralor.announcement.module.data.AnnouncementList

/**
 * A tap on an announcement row.
 */
interface OnAnnouncementClick {
    fun onAnnouncementItemClickListener(data: AnnouncementList)
}
