/*
 * Gives a widget data source a way to send attendance lists, subject detail, failures or a retry
 * request. Only the failure and retry methods must be implemented.
 */
package com.melralor.attendance.module.interfaces

import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.AttendanceList

interface WidgetRepositoryCommunication {
    fun passDataToAttendanceWidget(data: AttendanceList) { }
    fun passDataToSubjectAttendanceWidget(data: AttendanceDetailData) { }
    fun passWidgetFailure(error: Exception?)
    fun passWidgetRetry()
}
