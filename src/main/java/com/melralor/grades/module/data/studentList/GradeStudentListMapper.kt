/*
 * Passes GradeStudentData through unchanged, so the student-list API can supply a Mapper without
 * converting anything.
 */
package com.melralor.grades.module.data.studentList

import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.GradeStudentData

class GradeStudentListMapper : Mapper<GradeStudentData, GradeStudentData>() {

    override fun mapFrom(from: GradeStudentData): GradeStudentData {
        return from
    }
}
