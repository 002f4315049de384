/*
 * Contract for the grades flow: loading subject detail, a component's student list and a student's
 * grade detail, and navigating to grade modules.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.SubjectGrade

interface GradesModule {
    fun loadDetail(subject: SubjectGrade, list: List<SubjectContext>)
    fun loadStudentsList(data: Component, subjectContext: SubjectContext)
    /**
     * Empty default, so implementers may skip per-student detail loading.
     */
    fun loadGradeStudentDetail(data :List<GradeStudent>, position: Int) {}
    fun goToGradeDetailSubjectModule(subjectContext: SubjectContext)
    fun goToGradeDetailByStudent(subjectContext: SubjectContext, student: GradeStudent) {}
}
