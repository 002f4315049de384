package com.melralor.announcement.module.interfaces

/**
 * Communication between the module and its widget controllers.
 */
interface AnnouncementWidgets {
    fun show(widgetRepositoryCommunication: WidgetRepositoryCommunication)
}
