/*
 * Converts the decoded SubjectsGradesListAPI.Data response into a SubjectGradeList, with one
 * SubjectGrade per list entry in the same order. mapFrom copies each entry's subject and program
 * contexts, then hands the final grade to mapFromGradeComponent and the components to
 * mapComponentList. mapComponentList in turn uses mapGradeComponent for each partial grade and
 * mapMoreInfoList for its key/value extras. Final and partial grades both end up in the same
 * GradeComponent shape. The final grade has no second label/value pair, so that pair is filled
 * with empty strings.
 */
package com.melralor.grades.module.data.list

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Grade
import com.melralor.grades.module.data.GradeComponent
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.data.SubjectGradeList

class GradeListDataMapper : Mapper<SubjectsGradesListAPI.Data, SubjectGradeList>() {

    override fun mapFrom(from: SubjectsGradesListAPI.Data): SubjectGradeList {

        // At this level we map all the layers, including the inner layers all the way down
        val subjectsGradesList = mutableListOf<SubjectGrade>()

        // from.list must be non-null: a null list throws NullPointerException through !!, while an
        // empty list yields an empty SubjectGradeList.
        for (i in from.list!!.indices) {

            val subjectContext = SubjectContext(
                from.list!![i].subjectContext.mooSubjectToken,
                from.list!![i].subjectContext.name,
                from.list!![i].subjectContext.displayCode,
                from.list!![i].subjectContext.style,
                from.list!![i].subjectContext.modality
            )

            // The program fields are read from inside subjectContext, not from the list entry
            // itself.
            val programContext = ProgramContext(
                from.list!![i].subjectContext.programContext.mooProgramToken,
                from.list!![i].subjectContext.programContext.name,
                from.list!![i].subjectContext.programContext.term
            )

            subjectsGradesList.add(
                SubjectGrade(
                    mapFromGradeComponent(from.list!![i].finalGrade),
                    subjectContext,
                    programContext,
                    mapComponentList(from.list!![i].componentList),
                    from.list!![i].formula
                )
            )
        }

        return SubjectGradeList(subjectsGradesList)
    }

    /**
     * Accepts a null final grade. Every field then becomes null through the safe calls, giving a
     * Grade with null value and style, while the second label/value pair is still set to empty
     * strings.
     */
    private fun mapFromGradeComponent(from: SubjectsGradesListAPI.FinalGrade?): GradeComponent {

        val grade = Grade(
            value = from?.grade?.value,
            style = from?.grade?.style
        )
        val gradeTitle = from?.gradeTitle
        val optionalTextLabel1 = from?.optionalTextLabel
        val optionalTextValue1 = from?.optionalTextValue
        val optionalTextLabel2 = ""
        val optionalTextValue2 = ""

        return GradeComponent(
            gradeTitle = gradeTitle,
            grade = grade,
            optionalTextLabel1 = optionalTextLabel1,
            optionalTextValue1 = optionalTextValue1,
            optionalTextLabel2 = optionalTextLabel2,
            optionalTextValue2 = optionalTextValue2
        )
    }

    /**
     * Unlike the final grade, a partial grade is non-null and carries both optional label/value
     * pairs, which are copied over one for one.
     */
    private fun mapGradeComponent(from: SubjectsGradesListAPI.PartialGrade): GradeComponent {

        val grade = Grade(
            value = from.grade.value,
            style = from.grade.style
        )
        val gradeTitle = from.gradeTitle
        val optionalTextLabel1 = from.optionalTextLabel1
        val optionalTextValue1 = from.optionalTextValue1
        val optionalTextLabel2 = from.optionalTextLabel2
        val optionalTextValue2 = from.optionalTextValue2

        return GradeComponent(
            gradeTitle = gradeTitle,
            grade = grade,
            optionalTextLabel1 = optionalTextLabel1,
            optionalTextValue1 = optionalTextValue1,
            optionalTextLabel2 = optionalTextLabel2,
            optionalTextValue2 = optionalTextValue2
        )
    }

    private fun mapMoreInfoList(from: List<SubjectsGradesListAPI.MoreInformation>?): List<MoreInfo> {
        val moreInformationList = mutableListOf<MoreInfo>()

        // Null and empty input both give an empty list. Otherwise each entry becomes a MoreInfo of
        // its key and value, in the same order.
        if(!from.isNullOrEmpty()) {
            for (i in from.indices) {
                moreInformationList.add(
                    MoreInfo(
                        from[i].key,
                        from[i].value
                    )
                )
            }
        }

        return moreInformationList
    }

    private fun mapComponentList(from: List<SubjectsGradesListAPI.ComponentList>?): List<Component> {
        val componentList = mutableListOf<Component>()

        // A null componentList gives an empty list, as mapMoreInfoList does for null.
        if (from == null) return componentList
        // Each component keeps its id and parentId as given; nothing here links children to
        // parents or reorders them.
        for (i in from.indices) {
            componentList.add(
                Component(
                    id = from[i].id,
                    parentId = from[i].parentId,
                    partialGrade = mapGradeComponent(from[i].partialGrade),
                    moreInfo = mapMoreInfoList(from[i].moreInformation)
                )
            )
        }

        return componentList
    }


}
