/*
 * Declares one optional subject-navigation callback whose default body does nothing.
 */
package com.melralor.attendance.templates

import com.melralor.core.implementations.context.SubjectContext

interface AttendanceSessionSummaryUiToTemplateContract {
    fun onClickGoToSubject(subjectContext: SubjectContext) {
    }
}
