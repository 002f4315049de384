/*
 * Declares grade-detail actions: choosing a student by list and position, choosing a grade
 * component, and going to a subject.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent

interface DetailUiToTemplateContract {
    fun selectedStudent(data: List<GradeStudent>,position:Int)
    /**
     * Empty default bodies from here down make these three overrides optional.
     */
    fun selectedGrade(data: Component, subjectContext: SubjectContext) {}
    fun onClickGoToSubject(subjectContext: SubjectContext) {}
    /**
     * This overload takes a single student plus subject context instead of a list and position.
     */
    fun selectedStudent(subjectContext: SubjectContext, student: GradeStudent) {}
}
