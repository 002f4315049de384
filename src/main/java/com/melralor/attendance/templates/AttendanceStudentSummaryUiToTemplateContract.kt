/*
 * Declares one callback reporting a chosen student together with the subject context it belongs
 * to.
 */
package com.melralor.attendance.templates

import com.melralor.attendance.module.data.Student
import com.melralor.core.implementations.context.SubjectContext

interface AttendanceStudentSummaryUiToTemplateContract {
    fun selectedStudentItem(data: Student, subjectContext: SubjectContext)
}
