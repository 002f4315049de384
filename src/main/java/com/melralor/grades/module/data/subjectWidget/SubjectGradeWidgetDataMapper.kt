/*
 * Converts the subject-grade widget response into a SubjectGradeList, with one SubjectGrade per
 * entry of from.list in the same order. For each entry, mapFrom rebuilds the subject and program
 * contexts field by field and maps the nullable final grade with mapFromGradeComponent. It hands
 * the component list to mapComponentList, which maps each partial grade with mapGradeComponent and
 * each moreInformation list with mapMoreInfoList. The response list and each component list must
 * be non-null, or the !! operators throw. A null final grade or a null moreInformation list is
 * tolerated.
 */
package com.melralor.grades.module.data.subjectWidget

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Grade
import com.melralor.grades.module.data.GradeComponent
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradeList

class SubjectGradeWidgetDataMapper : Mapper<SubjectGradeWidgetAPI.Data, SubjectGradeList>() {
    /**
     * A null from.list throws NullPointerException at the first !!, while an empty one yields an
     * empty SubjectGradeList. Entries are read by index, so a list of three entries gives three
     * SubjectGrade objects at positions 0 to 2.
     */
    override fun mapFrom(from: SubjectGradeWidgetAPI.Data): SubjectGradeList {
        val list = mutableListOf<SubjectGrade>()
        (0 until from.list!!.size).forEach {
            // The response's subject context is rebuilt as the core SubjectContext and
            // ProgramContext types rather than passed through. Only mooSubjectToken, name,
            // displayCode, style and modality, plus the program's token, name and term, reach
            // SubjectGrade.
            val subjectContext = from.list!![it].subjectContext
            list.add(
                SubjectGrade(
                    mapFromGradeComponent(from.list!![it].finalGrade),
                    SubjectContext(
                        subjectContext.mooSubjectToken,
                        subjectContext.name,
                        subjectContext.displayCode,
                        subjectContext.style,
                        subjectContext.modality
                    ),
                    ProgramContext(
                        subjectContext.programContext.mooProgramToken,
                        subjectContext.programContext.name,
                        subjectContext.programContext.term
                    ),
                    mapComponentList(from.list!![it].componentList),
                    from.list!![it].formula
                )
            )
        }
        return SubjectGradeList(list)
    }


    // The final grade carries only a single label/value pair; the second pair is left empty.
    private fun mapFromGradeComponent(from: SubjectGradeWidgetAPI.FinalGrade?): GradeComponent =
        GradeComponent(
            gradeTitle = from?.gradeTitle,
            grade = Grade(
                from?.grade?.value,
                from?.grade?.style
            ),
            optionalTextLabel1 = from?.optionalTextLabel,
            optionalTextValue1 = from?.optionalTextValue,
            optionalTextLabel2 = "",
            optionalTextValue2 = ""
        )

    /**
     * Unlike the final grade, a partial grade is non-null and fills both pairs.
     */
    private fun mapGradeComponent(from: SubjectGradeWidgetAPI.PartialGrade): GradeComponent =
        GradeComponent(
            gradeTitle = from.gradeTitle,
            grade = Grade(
                from.grade.value,
                from.grade.style
            ),
            optionalTextLabel1 = from.optionalTextLabel1,
            optionalTextValue1 = from.optionalTextValue1,
            optionalTextLabel2 = from.optionalTextLabel2,
            optionalTextValue2 = from.optionalTextValue2
        )

    /**
     * Returns a new list in every case. Null or empty input gives an empty list; otherwise there
     * is one MoreInfo per key/value entry, in input order.
     */
    private fun mapMoreInfoList(from: List<SubjectGradeWidgetAPI.MoreInformation>?): List<MoreInfo> {
        val list = mutableListOf<MoreInfo>()
        if (!from.isNullOrEmpty()) {
            (0 until from.size).forEach {
                list.add(
                    MoreInfo(from[it].key, from[it].value)
                )
            }
        }
        return list
    }

    /**
     * The component list is required: a null list throws. A null moreInformation on an entry
     * maps to an empty list, since mapMoreInfoList accepts null.
     */
    private fun mapComponentList(from: List<SubjectGradeWidgetAPI.ComponentList>?): List<Component> {
        val list = mutableListOf<Component>()
        (0 until from!!.size).forEach {
            list.add(
                Component(
                    from[it].id,
                    from[it].parentId,
                    mapGradeComponent(from[it].partialGrade),
                    mapMoreInfoList(from[it].moreInformation)
                )
            )
        }
        return list
    }


}
