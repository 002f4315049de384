/*
 * Declares one subject-navigation callback whose empty default body makes overriding it optional.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext

interface AttendanceSessionSummaryUiToTemplateContract {
    fun onClickGoToSubject(subjectContext: SubjectContext) {}
}
