/*
 * Helpers for lists of SubjectGrade. grouping buckets grades by their program context token.
 * getSubjectContextList copies each grade's subject context into a new SubjectContext.
 */
package com.melralor.supportstaff.module

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.SubjectGrade

object GradesUtils {

    /**
    * #### Grouping subject grades
    */
    fun grouping(list: List<SubjectGrade>): Map<String, List<SubjectGrade>> {

        val map = mutableMapOf<String, MutableList<SubjectGrade>>()
        for (grade in list) {

            val prgCode = grade.programContext.token
            // A key's list is created the first time its token appears, so keys keep first-seen
            // order and grades keep input order; tokens A, B, A give {A: [g1, g3], B: [g2]}.
            if (!map.containsKey(prgCode)) {

                map[prgCode] = mutableListOf()
            }
            map[prgCode]?.add(grade)
        }

        // Empty input gives an empty map.
        return map
    }

    fun getSubjectContextList(gradeList: List<SubjectGrade>): List<SubjectContext> {
        val subjectContextList = arrayListOf<SubjectContext>()
        // One entry per grade, with duplicates kept, so the output size always equals the input
        // size.
        for (grade in gradeList) {
            SubjectContext(
                token = grade.subjectContext.token,
                name = grade.subjectContext.name,
                displayCode = grade.subjectContext.displayCode,
                style = grade.subjectContext.style,
                modality = grade.subjectContext.modality
            ).apply {
                subjectContextList.add(this)
            }
        }
        return subjectContextList
    }
}
