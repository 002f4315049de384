/*
 * Declares student-list actions: a student chosen by position in a list, and QR activation for a
 * session.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Student

interface AttendanceStudentListUiToTemplateContract {
    fun selectedStudent(data: List<Student>,position: Int)
    /**
     * Its empty body makes overriding optional; the session, QR URL and location flag may each be
     * null.
     */
    fun onActivateQRButtonClick(subjectContext: SubjectContext,sessionInfo: SessionItem?,qrUrl : String?,isAllowedLocation: Boolean?)  { }
}
