package com.melralor.announcement.widgets

import com.melralor.announcement.module.data.AnnouncementList

/**
 * Taps on the subject widget's pages; each defaults to a no-op.
 */
interface AnnouncementSubjectWidgetClick {
    fun announcementDetailViaSubjectWidgetClick(data: AnnouncementList) {}
    fun goToAnnouncementListViaSubjectWidgetClick() {}
    fun createdEvent() {}
}
