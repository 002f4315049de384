/*
 * Declares one callback for a participant button, carrying the subject, the session and a nullable
 * past-attendance flag.
 */
package com.melralor.attendance.templates

import com.melralor.attendance.module.data.SessionItem
import com.melralor.core.implementations.context.SubjectContext

interface AttendanceOnParticipantClickUiToTemplateContract {
    fun onParticipantButtonClick(subjectContext: SubjectContext, sessionItem: SessionItem, allowPastAttendance: Boolean?)
}
