/*
 * Converts the detail API's Data into SubjectGradesDetailByStudent by turning the final grade and
 * each component's partial grade into GradeComponent values and each component's extra key/value
 * entries into MoreInfo. Two overloads of mapGradeComponent, chosen by argument type, apply
 * different rules. The final-grade overload accepts nulls at every level. The partial-grade
 * overload fails fast on missing data.
 */
package com.melralor.supportstaff.module.data.gradesByStudentDetail

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.Grade
import com.melralor.supportstaff.module.data.GradeComponent
import com.melralor.supportstaff.module.data.SubjectGradesDetailByStudent

class SubjectsGradesStudentDetailMapper
    : Mapper<SubjectsGradesStudentDetailAPI.Data, SubjectGradesDetailByStudent>() {

    override fun mapFrom(from: SubjectsGradesStudentDetailAPI.Data): SubjectGradesDetailByStudent {
        return SubjectGradesDetailByStudent(
            finalGrade = mapGradeComponent(from.finalGrade),
            componentList = mapComponentList(from.componentList)
        )
    }

    // Null input still yields a GradeComponent whose title, grade value, style and first optional
    // pair are all null. The second optional label and value are always empty strings, because the
    // final grade carries only one optional pair.
    private fun mapGradeComponent(from: SubjectsGradesStudentDetailAPI.FinalGrade?): GradeComponent {
        val grade = Grade(
            from?.grade?.value,
            from?.grade?.style
        )

        return GradeComponent(
            from?.gradeTitle,
            grade,
            optionalTextLabel1 = from?.optionalTextLabel,
            optionalTextValue1 = from?.optionalTextValue,
            optionalTextLabel2 = "",
            optionalTextValue2 = ""
        )
    }

    private fun mapComponentList(from: List<SubjectsGradesStudentDetailAPI.ComponentList>?): List<Component> {
        val componentList = mutableListOf<Component>()

        // Throws NullPointerException if any component id is null. A null list yields an empty
        // result. Components keep their input order.
        if (from == null) return componentList
        for (i in from.indices) {
            componentList.add(
                Component(
                    from[i].id!!,
                    from[i].parentId,
                    mapGradeComponent(from[i].partialGrade),
                    mapMoreInfoList(from[i].moreInformation)
                )
            )
        }


        return componentList
    }

    // Throws NullPointerException if the partial grade, its grade, the grade's value or style, or
    // gradeTitle is null. All four optional text fields are copied as given, nulls included.
    private fun mapGradeComponent(from: SubjectsGradesStudentDetailAPI.PartialGrade?): GradeComponent {
        val grade = Grade(
            from!!.grade!!.value!!,
            from.grade!!.style!!
        )

        return GradeComponent(
            from.gradeTitle!!,
            grade,
            optionalTextLabel1 = from.optionalTextLabel1,
            optionalTextValue1 = from.optionalTextValue1,
            optionalTextLabel2 = from.optionalTextLabel2,
            optionalTextValue2 = from.optionalTextValue2
        )
    }

    // Null or empty input returns an empty list. Otherwise it creates one MoreInfo per entry, in
    // input order, with key and value copied unchanged and duplicate keys kept.
    private fun mapMoreInfoList(from: List<SubjectsGradesStudentDetailAPI.MoreInformation>?): List<MoreInfo> {
        val moreInfoList = mutableListOf<MoreInfo>()

        if (!from.isNullOrEmpty()) {
            for (i in from.indices) {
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
}
