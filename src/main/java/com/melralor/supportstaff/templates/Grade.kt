/*
 * Nests a grade-student callback interface in an object, so callers name it Grade.OnStudentClick,
 * apart from the top-level OnStudentClick.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.GradeStudent

/**
 * Protocol of communication for grade student items.
 */
object Grade {
    interface OnStudentClick {
        /**
         * The grade value arrives as a String; any parsing or checking is left to implementers.
         */
        fun onClickPublishGrade(student: GradeStudent, gradeValue: String)
        fun onGradeClick(student: GradeStudent)
        fun onStudentItemClickListener(data: List<GradeStudent>, position: Int)

    }

}
