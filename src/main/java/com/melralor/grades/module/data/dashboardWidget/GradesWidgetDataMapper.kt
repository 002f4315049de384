/*
 * Converts the dashboard widget response into a SubjectGradeList with one SubjectGrade per
 * response entry, in the same order. For each entry, mapFrom builds subject and program contexts
 * from the nested subjectContext and converts the final grade. It hands the components to
 * mapComponentList, which applies the partial-grade and more-information mappers to each one. The
 * mapper keeps no state between calls.
 */
package com.melralor.grades.module.data.dashboardWidget

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Grade
import com.melralor.grades.module.data.GradeComponent
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradeList

class GradesWidgetDataMapper: Mapper<GradesWidgetAPI.Data, SubjectGradeList>() {

    /**
     * from.list must be non-null, or a NullPointerException is thrown; an empty list gives an
     * empty SubjectGradeList.
     */
    override fun mapFrom(from: GradesWidgetAPI.Data): SubjectGradeList {
        val data = arrayListOf<SubjectGrade>()
        for (i in 0 until from.list!!.size) {
            // The token is read from mooSubjectToken; the other four fields are copied under the
            // same names.
            val subjectContext = SubjectContext(
                token = from.list[i].subjectContext.mooSubjectToken,
                name = from.list[i].subjectContext.name,
                displayCode = from.list[i].subjectContext.displayCode,
                style = from.list[i].subjectContext.style,
                modality = from.list[i].subjectContext.modality
            )

            // Program data is nested inside the subject context, so the program token comes from
            // subjectContext.programContext.mooProgramToken.
            val programContext = ProgramContext(
                token = from.list[i].subjectContext.programContext.mooProgramToken,
                name = from.list[i].subjectContext.programContext.name,
                term = from.list[i].subjectContext.programContext.term
            )

            // A null finalGrade stays null in the SubjectGrade, and formula is copied unchanged.
            data.add(SubjectGrade(
                grade = from.list[i].finalGrade.mapFromGradeComponent(),
                subjectContext = subjectContext,
                programContext = programContext,
                list = mapComponentList(from = from.list[i].componentList),
                formula = from.list[i].formula
            ))
        }

        return SubjectGradeList(
            list = data
        )
    }

    /**
     * A null componentList or moreInformation gives an empty list. parentId is copied as is, null
     * included.
     */
    private fun mapComponentList(
        from: List<GradesWidgetAPI.ComponentList>?
    ): List<Component> {
        val data = arrayListOf<Component>()
        if (from == null) return data
        // Indexing runs in input order, so components with ids 3, 1, 2 come out as 3, 1, 2.
        for (i in 0 until from.size) {
            data.add(Component(
                id = from[i].id,
                parentId = from[i].parentId,
                partialGrade = from[i].partialGrade.mapGradeComponent(),
                moreInfo = from[i].moreInformation.mapMoreInfoList()
            ))
        }
        return data
    }


    /**
     * Copies each key and value pair in order; a null or empty receiver gives a new empty list,
     * never null.
     */
    private fun List<GradesWidgetAPI.MoreInformation>?.mapMoreInfoList(): List<MoreInfo> {
        val list = arrayListOf<MoreInfo>()
        this?.let {
            if (this.isNotEmpty()) {
                for (i in 0 until this.size) {
                    list.add(
                        MoreInfo(
                            key = this[i].key,
                            value = this[i].value
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * All four optional label and value fields are copied one to one, unlike the final-grade
     * mapper, which fills only the first pair.
     */
    private fun GradesWidgetAPI.PartialGrade.mapGradeComponent(): GradeComponent {
        return GradeComponent(
            gradeTitle = this.gradeTitle,
            grade = Grade(
                value = this.grade.value,
                style = this.grade.style
            ),
            optionalTextLabel1 = this.optionalTextLabel1,
            optionalTextValue1 = this.optionalTextValue1,
            optionalTextLabel2 = this.optionalTextLabel2,
            optionalTextValue2 = this.optionalTextValue2
        )
    }

    /**
     * Returns null when there is no final grade. A final grade has one optional label and value,
     * so they fill slot 1 and slot 2 gets empty strings: label "Average" with value "8.5" gives
     * slot 1 Average/8.5 and an empty slot 2.
     */
    private fun GradesWidgetAPI.FinalGrade?.mapFromGradeComponent(): GradeComponent? {
        this?.let {
            return GradeComponent(
                gradeTitle = this.gradeTitle,
                grade = Grade(
                    value = this.grade.value,
                    style = this.grade.style
                ),
                optionalTextValue1 = this.optionalTextValue,
                optionalTextLabel1 = this.optionalTextLabel,
                optionalTextValue2 = "",
                optionalTextLabel2 = ""
            )
        }
        return null
    }
}
