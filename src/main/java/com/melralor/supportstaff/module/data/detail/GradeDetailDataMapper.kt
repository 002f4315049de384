/*
 * Converts the grades detail payload from GradesDetailAPI into SubjectGradesDetail. The formula is
 * copied, and the final grade and each component's partial grade go through two overloads of
 * mapGradeComponent. Per-component extra info goes through mapMoreInfoList. Kotlin picks the
 * overload by the argument's declared type, FinalGrade or PartialGrade, and the two overloads
 * treat missing data in opposite ways.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.Grade
import com.melralor.supportstaff.module.data.GradeComponent
import com.melralor.supportstaff.module.data.SubjectGradesDetail

/**
 * Mapper para el detalle de calificaciones
 */

class GradeDetailDataMapper : Mapper<GradesDetailAPI.Data, SubjectGradesDetail>() {

    override fun mapFrom(from: GradesDetailAPI.Data): SubjectGradesDetail {

        return SubjectGradesDetail(
            formula = from.formula,
            finalGrade = mapGradeComponent(from.finalGrade),
            list = mapComponentList(from.componentList)
        )

    }

    /**
     * Tolerant of missing data: a null final grade, or null fields inside it, gives a
     * GradeComponent whose text and grade values are null. The second label and value are always
     * set to empty strings.
     */
    private fun mapGradeComponent(
        from: GradesDetailAPI.FinalGrade?
    ): GradeComponent {
        return GradeComponent(
            gradeTitle = from?.gradeTitle,
            optionalTextLabel1 = from?.optionalTextLabel,
            optionalTextValue1 = from?.optionalTextValue,
            grade = Grade(
                value = from?.grade?.value,
                style = from?.grade?.style
            ),
            optionalTextLabel2 = "",
            optionalTextValue2 = ""
        )
    }

    /**
     * The list must be non-null, and every item needs an id; any null throws
     * NullPointerException and aborts the whole mapping. A null moreInformation gives an empty list.
     */
    private fun mapComponentList(
        from: List<GradesDetailAPI.ComponentList>?
    ): List<Component> {

        val list = arrayListOf<Component>()

        from!!.indices.forEach { index ->
            list.add(
                Component(
                    id = from[index].id!!,
                    parentId = from[index].parentId,
                    partialGrade = mapGradeComponent(from[index].partialGrade),
                    moreInfo = mapMoreInfoList(from[index].moreInformation)
                )
            )
        }

        return list

    }

    /**
     * Strict version for partial grades: a null partialGrade, gradeTitle, grade, grade value or
     * grade style throws NullPointerException. Through mapComponentList, that fails the whole
     * detail.
     */
    private fun mapGradeComponent(
        from: GradesDetailAPI.PartialGrade?
    ): GradeComponent {
        return GradeComponent(
            gradeTitle = from!!.gradeTitle!!,
            isStudentList = from.isStudentList,
            optionalTextLabel1 = from.optionalTextLabel1,
            optionalTextValue1 = from.optionalTextValue1,
            optionalTextLabel2 = from.optionalTextLabel2,
            optionalTextValue2 = from.optionalTextValue2,
            grade = Grade(
                value = from.grade!!.value!!,
                style = from.grade!!.style!!
            )
        )
    }

    private fun mapMoreInfoList(
        from: List<GradesDetailAPI.MoreInformation>?
    ): List<MoreInfo> {
        val list: ArrayList<MoreInfo> = arrayListOf()

        // Null and empty input both give an empty list; otherwise each entry is copied in order as
        // a key and value pair.
        if (from != null && from.isNotEmpty()) {
            from.indices.forEach { index ->
                list.add(
                    MoreInfo(
                        key = from[index].key,
                        value = from[index].value
                    )
                )
            }
        }
        return list
    }

}
