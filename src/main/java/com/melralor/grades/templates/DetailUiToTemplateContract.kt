/*
 * Lists the callbacks a grade detail screen makes to its template; three of them have empty
 * default bodies, so implementers may skip them.
 */
package com.melralor.grades.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student

interface DetailUiToTemplateContract {
    fun selectedGrade(data: Component, subjectContext: SubjectContext) {}
    fun onClickGoToSubject(subjectContext: SubjectContext){}
    fun selectedStudent(subjectContext: SubjectContext, student: Student) {}
    /**
     * This is the only member without a default body.
     */
    fun selectedStudent(data: List<Student>, position: Int)
}
