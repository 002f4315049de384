package com.melralor.announcement.module.interfaces

import com.melralor.announcement.module.data.AnnouncementListData

/**
 * Carries the repository's outcome to a widget: data, a failure, or a retry signal.
 */
interface WidgetRepositoryCommunication {
    fun passDataToWidget(listData: AnnouncementListData)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
