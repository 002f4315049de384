/*
 * Declares one callback that hands over a grade-student list plus the chosen position.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.GradeStudent

interface GradeStudentListUiToTemplateContract {
    fun selectedStudent(data: List<GradeStudent>,position: Int)
}
