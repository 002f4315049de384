package com.melralor.announcement.widgets

import com.melralor.announcement.module.data.AnnouncementList

/**
 * Taps on the dashboard widget's pages; both default to no-ops.
 */
interface AnnouncementWidgetClick {
    fun announcementDetailViaWidgetClick(data: AnnouncementList) {}
    fun goToAnnouncementListViaWidgetClick() {}
}
