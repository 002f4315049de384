/*
 * View-side contract for the grade screens. Every method has an empty default, so implementers
 * override only what they draw. Several parameter lists match GradesModule methods, such as
 * loadStudentsList and showStudentList.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.SubjectGrade

interface GradesTemplate {
    fun show() {}
    fun show(data: SubjectGrade) {}
    fun showStudentDetail(data: SubjectGrade, list: List<SubjectContext>) {}
    fun showStudentList(data: Component, subjectContext: SubjectContext) {}
    fun showGradeStudentDetail(data :List<GradeStudent>, position: Int) {}
    fun showGradeDetail(data: SubjectContext) {}
    fun showGradeDetailByStudent(subjectContext: SubjectContext, student: GradeStudent) {}
    fun error(error: String) {}
 }
