/*
 * Student row actions: open by list position, open a grade, publish a grade value.
 */
package com.melralor.grades.templates

import com.melralor.grades.module.data.Student

interface OnStudentClick {
    fun onStudentItemClickListener(data: List<Student>, position: Int)
    fun onGradeClick(student: Student)
    fun onClickPublishGrade(student: Student, gradeValue: String)
}
