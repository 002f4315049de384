/*
 * Receives a widget data source through show, or an error message; error does nothing by default.
 */
package com.melralor.attendance.module.interfaces

interface AttendanceWidgets {
    fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication?)
    fun error(error: String) { }
}
