/*
 * Declares one callback that receives the SubjectGrade item that was clicked.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.SubjectGrade

interface OnSubjectGradeItemClick {
    fun onGradeItemClickListener(subjectGrade: SubjectGrade)
}
