/*
 * Declares one callback that hands over the chosen student together with its subject context.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Student

interface AttendanceStudentSummaryUiToTemplateContract {
    fun selectedStudentItem(data: Student, subjectContext: SubjectContext)

}
