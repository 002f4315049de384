/*
 * A tap on one subject's grade item.
 */
package com.melralor.grades.templates

import com.melralor.grades.module.data.SubjectGrade

interface OnSubjectGradeItemClick {
    fun onGradeItemClickListener(subjectGrade: SubjectGrade)
}
