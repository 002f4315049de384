/*
 * Pure helpers that turn a list of SubjectGrade into either a map of groups or a list of
 * SubjectContext, preserving input order.
 */
package com.melralor.grades.module

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.SubjectGrade

object GradesUtils {

    /**
     * Groups by programContext.token; LinkedHashMap keeps groups in first-seen order and items in
     * input order, e.g. tokens A,B,A give {A:[1st,3rd], B:[2nd]}. Empty input gives an empty map.
     */
    fun grouping(list: List<SubjectGrade>): Map<String, List<SubjectGrade>> {
        val map = LinkedHashMap<String, MutableList<SubjectGrade>>()
        for (subjectGrade in list) {
            val group = map.getOrPut(subjectGrade.programContext.token) {
                mutableListOf()
            }
            group.add(subjectGrade)
        }
        return map
    }

    /**
     * Builds a new SubjectContext per grade from its token, name, displayCode, style and modality,
     * so output size and order match the input.
     */
    fun getSubjectContextList(gradeList: List<SubjectGrade>): List<SubjectContext> {
        val list = mutableListOf<SubjectContext>()
        for (i in gradeList.indices) {
            list.add(
                SubjectContext(
                    gradeList[i].subjectContext.token,
                    gradeList[i].subjectContext.name,
                    gradeList[i].subjectContext.displayCode,
                    gradeList[i].subjectContext.style,
                    gradeList[i].subjectContext.modality
                )
            )
        }
        return list
    }

}
