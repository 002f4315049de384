/*
 * Declares one callback reporting a click on a non-null email string.
 */
package com.melralor.attendance.templates

interface AttendanceStudentDetailPopupToTemplateContract {
    fun onClickEmail(email: String)
}
