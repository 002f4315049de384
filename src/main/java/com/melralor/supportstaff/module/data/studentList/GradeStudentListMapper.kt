/*
 * Identity mapping for grade student data: mapFrom returns the very object it receives, uncopied.
 */
package com.melralor.supportstaff.module.data.studentList

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.GradeStudentData

class GradeStudentListMapper : Mapper<GradeStudentData, GradeStudentData>() {
    override fun mapFrom(from: GradeStudentData): GradeStudentData {
        return from
    }
}
