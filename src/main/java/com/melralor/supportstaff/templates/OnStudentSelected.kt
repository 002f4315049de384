/*
 * Declares two required callbacks: one takes a grade-student list plus position, the other a
 * single student.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.GradeStudent

interface OnStudentSelected {
    fun onStudentItemClickListener(data: List<GradeStudent>, position: Int)
    fun showStudentDetail(student: GradeStudent)
}
