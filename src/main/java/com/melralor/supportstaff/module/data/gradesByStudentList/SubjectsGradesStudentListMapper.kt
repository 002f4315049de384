/*
 * Identity mapper for the student grade list, where mapFrom returns the same deserialized
 * SubjectGradeStudentData instance with no changes or checks.
 */
package com.melralor.supportstaff.module.data.gradesByStudentList

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.SubjectGradeStudentData

class SubjectsGradesStudentListMapper
    : Mapper<SubjectGradeStudentData, SubjectGradeStudentData>() {

    override fun mapFrom(from: SubjectGradeStudentData): SubjectGradeStudentData = from
}
