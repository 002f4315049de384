/*
 * Lists what a grades view can display: the subject grade, grade detail, student list and
 * per-student detail, plus an error. Every method has an empty default body, so implementers
 * override only the ones they render.
 */
package com.melralor.grades.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.data.SubjectGrade

interface GradesTemplate {
    fun show( ) {}

    fun show( data: SubjectGrade ) {}

    fun showGradeDetail( data: SubjectContext ) {}

    fun showGradeDetailByStudent( subjectContext: SubjectContext, student: Student ) {}

    fun showGradeStudentDetail( data: List<Student>, position:Int ) {}

    fun showStudentDetail( data: SubjectGrade, list: List<SubjectContext> ) {}

    fun showStudentList(data: Component, subjectContext: SubjectContext) {}

    fun error(error: String) {}
}
