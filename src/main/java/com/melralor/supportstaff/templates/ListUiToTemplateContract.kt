/*
 * Declares list selection callbacks for a subject grade, a service entry and an attendance
 * subject.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.module.data.SubjectGrade

interface ListUiToTemplateContract {
    /**
     * Every method here has an empty default body, so implementers override only those they need.
     */
    fun selectedSubject(data: SubjectGrade, list: List<SubjectContext>) {}
    fun selectedMyService(data: SubList) {}
    fun selectedAttendance(subjectContext: SubjectContext) {}
}
