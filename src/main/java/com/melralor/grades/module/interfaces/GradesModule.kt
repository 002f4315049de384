/*
 * Declares the navigation and data-passing calls of the grades module, covering subject widgets,
 * subject detail, student lists and per-student detail. Implementers must provide every method
 * except loadGradeStudentDetail and goToGradeDetailByStudent. Those two default to empty bodies
 * and do nothing unless overridden.
 */
package com.melralor.grades.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.data.SubjectGrade

interface GradesModule {

    fun clickOnSubjectWidget()

    fun passSubjectGradeWidgetData(subjectGrade: SubjectGrade, moreDataList: List<SubjectContext>)

    fun loadStudentsList(data: Component, subjectContext: SubjectContext)

    fun loadDetail(subject: SubjectGrade, list: List<SubjectContext> )

    fun loadGradeStudentDetail( data: List<Student>, position:Int ) {}

    fun passGradeWidgetData(subjectGrade: SubjectGrade, subContext: List<SubjectContext>)

    fun goToGradeDetailSubjectModule(subjectContext: SubjectContext)

    fun goToGradeDetailFromGenericWidget(subjectContext: SubjectContext)

    fun goToGradeDetailByStudent( subjectContext: SubjectContext, student: Student ) {}
}
