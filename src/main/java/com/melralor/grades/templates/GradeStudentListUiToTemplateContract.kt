/*
 * Passes a student list and the index chosen in it.
 */
package com.melralor.grades.templates

import com.melralor.grades.module.data.Student

interface GradeStudentListUiToTemplateContract {
    fun selectedStudent(data: List<Student>, position: Int)
}
