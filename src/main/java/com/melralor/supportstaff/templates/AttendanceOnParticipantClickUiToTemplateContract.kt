/*
 * Declares one callback that gets a subject context together with the session item whose
 * participant button was clicked.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.SessionItem

interface AttendanceOnParticipantClickUiToTemplateContract {
    fun onParticipantButtonClick(subjectContext: SubjectContext, sessionItem: SessionItem)
}
