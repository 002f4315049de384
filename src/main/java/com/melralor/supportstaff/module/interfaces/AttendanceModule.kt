/*
 * Contract for the attendance flow's loading and navigation steps, each driven by the subject
 * context and the session or student data the caller passes in. Only the student-level loaders and
 * the check-in handler have empty defaults; implementers must supply all the others.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Student

interface AttendanceModule {
    fun loadDetail(subjectContext: SubjectContext)
    /**
     * Overloads the two-argument form below, adding location and QR permission flags that may be
     * null.
     */
    fun loadSessionSummary(subjectContext: SubjectContext, sessionItem: SessionItem, isAllowedLocation: Boolean?, isAllowedQR: Boolean?)
    fun loadGenerateQR(subjectContext: SubjectContext, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?)
    /**
     * Empty default, so implementers can leave student-level loading out.
     */
    fun loadAttendanceStudentDetail(data :List<Student>, position: Int) {}
    fun loadAttendanceStudentSummary(data :Student, subjectContext: SubjectContext) {}
    fun loadSessionSummary(subjectContext: SubjectContext, sessionItem: SessionItem)
    fun openExternalBrowser(url: String?)
    fun goToSubjectModule(subjectContext: SubjectContext)
    /**
     * Empty default; receives the QR scanner communication object used for check-in.
     */
    fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication) {}
}
