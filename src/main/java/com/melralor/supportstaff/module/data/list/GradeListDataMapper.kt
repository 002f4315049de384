/*
 * Converts a grades payload into a SubjectGradeList with one SubjectGrade per entry of the
 * payload's list, kept in source order. For each entry, mapFrom builds five parts: the final
 * grade, a subject context, a program context taken from inside the subject context, the component
 * list and the formula. Each component goes through mapComponentList, which maps its partial grade
 * and its more-information pairs. A null payload list or a null component list throws a
 * NullPointerException through `!!`, while a missing final grade or missing more-information is
 * tolerated.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.Grade
import com.melralor.supportstaff.module.data.GradeComponent
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.data.SubjectGradeList

class GradeListDataMapper : Mapper<SubjectsGradesListAPI.Data, SubjectGradeList>() {
    override fun mapFrom(from: SubjectsGradesListAPI.Data): SubjectGradeList {
        val subjectsList = arrayListOf<SubjectGrade>()

        // A null list throws here. An empty list gives the range 0..-1, which runs no iterations,
        // so the result is an empty SubjectGradeList.
        for (i in 0..from.list!!.size.minus(1)) {
            subjectsList.add(
                SubjectGrade(
                    mapFromGradeComponent(from.list!![i].finalGrade),
                    SubjectContext(
                        from.list!![i].subjectContext.mooSubjectToken,
                        from.list!![i].subjectContext.name,
                        from.list!![i].subjectContext.displayCode,
                        from.list!![i].subjectContext.style,
                        from.list!![i].subjectContext.modality
                    ),
                    ProgramContext(
                        from.list!![i].subjectContext.programContext.mooProgramToken,
                        from.list!![i].subjectContext.programContext.name,
                        from.list!![i].subjectContext.programContext.term
                    ),
                    mapComponentList(from.list!![i].componentList),
                    from.list!![i].formula
                )
            )
        }

        return SubjectGradeList(
            subjectsList
        )
    }

    /**
     * A null final grade still yields a GradeComponent, but its title, grade value, grade style,
     * label and value are all null. The final grade has only one label/value pair, which fills the
     * first slot, and the second slot is always set to empty strings.
     */
    private fun mapFromGradeComponent(from: SubjectsGradesListAPI.FinalGrade?): GradeComponent {
        return GradeComponent(
            from?.gradeTitle,
            Grade(
                from?.grade?.value,
                from?.grade?.style
            ),
            optionalTextLabel1 = from?.optionalTextLabel,
            optionalTextValue1 = from?.optionalTextValue,
            optionalTextLabel2 = "",
            optionalTextValue2 = ""
        )
    }

    /**
     * The partial grade and its grade are non-null here, and all four optional text fields are
     * copied straight across.
     */
    private fun mapGradeComponent(from: SubjectsGradesListAPI.PartialGrade): GradeComponent {
        return GradeComponent(
            from.gradeTitle,
            Grade(from.grade.value, from.grade.style),
            optionalTextLabel1 = from.optionalTextLabel1,
            optionalTextValue1 = from.optionalTextValue1,
            optionalTextLabel2 = from.optionalTextLabel2,
            optionalTextValue2 = from.optionalTextValue2
        )
    }

    /**
     * Never returns null. A null or empty input gives an empty list, and otherwise each key/value
     * pair becomes a MoreInfo in the same order.
     */
    private fun mapMoreInfoList(from: List<SubjectsGradesListAPI.MoreInformation>?): List<MoreInfo> {
        val moreInfoList = arrayListOf<MoreInfo>()

        if (!from.isNullOrEmpty()) {
            for (i in 0..from.size.minus(1)) {
                moreInfoList.add(
                    MoreInfo(
                        from[i].key,
                        from[i].value
                    )
                )
            }
        }

        return moreInfoList
    }

    /**
     * Each component keeps its id and parentId exactly as received, and components stay in source
     * order.
     */
    private fun mapComponentList(from: List<SubjectsGradesListAPI.ComponentList>?): List<Component> {
        val componentList = arrayListOf<Component>()

        // A null component list throws. A null moreInformation gives an empty list.
        for (i in 0..from!!.size.minus(1)) {
            componentList.add(
                Component(
                    from[i].id,
                    from[i].parentId,
                    mapGradeComponent(from[i].partialGrade),
                    mapMoreInfoList(from[i].moreInformation)
                )
            )
        }

        return componentList
    }
}
