/*
 * Declares one callback that passes a non-null email string from a student detail popup.
 */
package com.melralor.supportstaff.templates

interface AttendanceStudentDetailPopupToTemplateContract {
    fun onClickEmail(email: String)
}
