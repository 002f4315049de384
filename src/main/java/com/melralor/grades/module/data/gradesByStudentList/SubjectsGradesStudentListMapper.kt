/*
 * Identity mapper whose mapFrom returns the decoded SubjectGradeStudentData object itself, so
 * entity and result types match.
 */
package com.melralor.grades.module.data.gradesByStudentList

import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.SubjectGradeStudentData

class SubjectsGradesStudentListMapper : Mapper<SubjectGradeStudentData, SubjectGradeStudentData>() {

    override fun mapFrom(from: SubjectGradeStudentData): SubjectGradeStudentData = from
}
