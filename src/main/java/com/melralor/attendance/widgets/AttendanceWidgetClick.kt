/*
 * Callbacks a widget raises on clicks: open the attendance list, or open one subject's attendance
 * detail.
 */
package com.melralor.attendance.widgets

import com.melralor.core.implementations.context.SubjectContext

interface AttendanceWidgetClick {
    fun goToAttendanceListViaWidgetClick()
    fun attendanceDetailViaWidgetClick(subjectContext: SubjectContext)
}
