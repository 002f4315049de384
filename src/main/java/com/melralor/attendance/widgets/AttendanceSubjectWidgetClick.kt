/*
 * Declares one callback, for a click on the subject attendance widget.
 */
package com.melralor.attendance.widgets

interface AttendanceSubjectWidgetClick {
    fun attendanceDetailViaSubjectWidgetClick()
}
