/*
 * Converts the grade detail response into a SubjectGradesDetail that holds the formula, the final
 * grade and the component list. mapFrom calls the final-grade mapper and mapComponentList, which
 * applies the partial-grade and more-information mappers to each component in input order. Partial
 * grades are strict and throw on missing fields, while the final grade accepts nulls.
 */
package com.melralor.grades.module.data.detail

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Grade
import com.melralor.grades.module.data.GradeComponent
import com.melralor.grades.module.data.SubjectGradesDetail

/**
 * Keeps the response's formula text as formula next to the final grade and components.
 */
class GradeDetailDataMapper: Mapper<GradesDetailAPI.Data, SubjectGradesDetail>() {

    /**
     * The response fields are not checked here; the helpers handle them, so a null componentList
     * throws but a null finalGrade does not.
     */
    override fun mapFrom(from: GradesDetailAPI.Data): SubjectGradesDetail {
        return SubjectGradesDetail(
            formula = from.formula,
            finalGrade = from.finalGrade.mapGradeComponent(),
            list = mapComponentList(from = from.componentList)
        )
    }

    /**
     * componentList and each component id must be non-null, or a NullPointerException is thrown;
     * a null moreInformation gives an empty list. parentId may stay null.
     */
    private fun mapComponentList(
        from: List<GradesDetailAPI.ComponentList>?
    ): List<Component> {
        val data = arrayListOf<Component>()
        for (i in 0 until from!!.size) {
            data.add(
                Component(
                    id = from[i].id!!,
                    parentId = from[i].parentId,
                    partialGrade = from[i].partialGrade.mapGradeComponent(),
                    moreInfo = from[i].moreInformation.mapMoreInfoList()
                )
            )
        }

        return data
    }

    /**
     * The receiver, gradeTitle, grade, grade.value and grade.style must all be non-null, or a
     * NullPointerException is thrown. This mapper copies isStudentList, which the widget and
     * by-student mappers do not pass.
     */
    private fun GradesDetailAPI.PartialGrade?.mapGradeComponent(): GradeComponent {
        return GradeComponent(
            gradeTitle = this!!.gradeTitle!!,
            grade = Grade(
                value = this.grade!!.value!!,
                style = this.grade!!.style!!
            ),
            isStudentList = this.isStudentList,
            optionalTextLabel1 = this.optionalTextLabel1,
            optionalTextValue1 = this.optionalTextValue1,
            optionalTextLabel2 = this.optionalTextLabel2,
            optionalTextValue2 = this.optionalTextValue2
        )
    }

    /**
     * Never returns null. A missing final grade yields a GradeComponent whose title, label, value
     * and Grade fields are null, and slot 2 is set to empty strings.
     */
    private fun GradesDetailAPI.FinalGrade?.mapGradeComponent(): GradeComponent {
        return GradeComponent(
            gradeTitle = this?.gradeTitle,
            grade = Grade(
                value = this?.grade?.value,
                style = this?.grade?.style
            ),
            optionalTextLabel1 = this?.optionalTextLabel,
            optionalTextValue1 = this?.optionalTextValue,
            optionalTextLabel2 = "",
            optionalTextValue2 = ""
        )
    }

    /**
     * Null or empty input gives an empty list; otherwise each entry's key and value are copied in
     * order.
     */
    private fun List<GradesDetailAPI.MoreInformation>?.mapMoreInfoList(): List<MoreInfo> {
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
}
