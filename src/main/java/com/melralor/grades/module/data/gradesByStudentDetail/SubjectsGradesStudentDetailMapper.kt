/*
 * Converts the per-student grade detail response into a SubjectGradesDetailByStudent with a final
 * grade and a component list. mapFrom passes the final grade to a mapper that accepts nulls and
 * passes the components to mapComponentList. That method maps each partial grade and its
 * more-information entries in input order. Unlike the detail mapper, it carries no formula and
 * accepts a null component list.
 */
package com.melralor.grades.module.data.gradesByStudentDetail

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Grade
import com.melralor.grades.module.data.GradeComponent
import com.melralor.grades.module.data.SubjectGradesDetailByStudent

class SubjectsGradesStudentDetailMapper:
    Mapper<SubjectsGradesStudentDetailAPI.Data, SubjectGradesDetailByStudent>() {

    /**
     * A response with neither finalGrade nor componentList still maps, giving a final grade with
     * null fields and an empty component list.
     */
    override fun mapFrom(from: SubjectsGradesStudentDetailAPI.Data): SubjectGradesDetailByStudent {
        return SubjectGradesDetailByStudent(
            finalGrade = from.finalGrade.mapGradeComponent(),
            componentList = mapComponentList(from = from.componentList)
        )
    }

    /**
     * Each id must be non-null, or a NullPointerException is thrown; a null componentList or
     * moreInformation gives an empty list. parentId stays nullable, and the output keeps the input
     * order.
     */
    private fun mapComponentList(
        from: List<SubjectsGradesStudentDetailAPI.ComponentList>?
    ): List<Component> {
        val data = arrayListOf<Component>()
        // The early return lets a response without components map to an empty list instead of
        // throwing.
        if (from == null) return data
        for (i in 0 until from.size) {
            data.add(Component(
                id = from[i].id!!,
                parentId = from[i].parentId,
                partialGrade = from[i].partialGrade.mapGradeComponent(),
                moreInfo = from[i].moreInformation.mapMoreInfoList()
            ))
        }
        return data
    }

    /**
     * Throws a NullPointerException when the partial grade, its title, its grade, or the grade's
     * value or style is null; the four optional texts are copied as they are.
     */
    private fun SubjectsGradesStudentDetailAPI.PartialGrade?.mapGradeComponent(): GradeComponent {
        return GradeComponent(
            gradeTitle = this!!.gradeTitle!!,
            grade = Grade(
                value = this.grade!!.value!!,
                style = this.grade!!.style!!
            ),
            optionalTextLabel1 = this.optionalTextLabel1,
            optionalTextValue1 = this.optionalTextValue1,
            optionalTextLabel2 = this.optionalTextLabel2,
            optionalTextValue2 = this.optionalTextValue2
        )
    }

    /**
     * A null receiver still yields a GradeComponent in which the title, label, value and both
     * Grade fields are null. Slot 2 always gets empty strings, because a final grade has only one
     * optional pair.
     */
    private fun SubjectsGradesStudentDetailAPI.FinalGrade?.mapGradeComponent(): GradeComponent {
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
     * Null and empty inputs both give a new empty list; each entry becomes a MoreInfo with the
     * same key and value.
     */
    private fun List<SubjectsGradesStudentDetailAPI.MoreInformation>?.mapMoreInfoList(): List<MoreInfo> {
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
