/*
 * Declares one callback that passes a non-null email string from a grade student popup.
 */
package com.melralor.supportstaff.templates

interface GradeStudentDetailPopupToTemplateContract {
    fun onClickEmail(email: String)
}
