/*
 * Lists the actions the attendance feature can be asked to carry out: syncing the widget, loading
 * detail and session summaries, student views, QR scanning and generation, and navigation. Four
 * methods have empty default bodies, so implementers may leave them out; the rest must be
 * implemented.
 */
package com.melralor.attendance.module.interfaces

import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.templates.detail.AttendanceDetailTemplateController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication

interface AttendanceModule {
    fun syncAttendanceWidget(forceUpdate: Boolean)

    fun loadDetail(subjectContext: SubjectContext?)

    fun attendanceDetailViaWidgetClick(subjectContext: SubjectContext?)

    fun attendanceSubjectDetailViaWidgetClick(subjectContext: SubjectContext?)

    /**
     * The longer overload below adds the location and QR flags; this one passes only
     * allowPastAttendance.
     */
    fun loadSessionSummary(subjectContext: SubjectContext?, sessionItem: SessionItem?, allowPastAttendance: Boolean?)

    fun loadSessionSummary(
        subjectContext: SubjectContext?,
        sessionItem: SessionItem?,
        isAllowedLocation: Boolean?,
        allowPastAttendance: Boolean?,
        isAllowedQR: Boolean?
    )

    /**
     * The empty default body means a call does nothing unless an implementer overrides it.
     */
    fun loadAttendanceStudentDetail(data: List<Student>, position: Int) { }

    fun loadAttendanceStudentSummary(data: Student, subjectContext: SubjectContext) { }

    fun loadQRScan(attendanceDetailTemplateController: AttendanceDetailTemplateController) { }

    fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication) { }

    fun goToSubjectModule(subjectContext: SubjectContext?)

    fun goToAttendanceListViaWidgetClick()

    fun openExternalBrowser(url: String?)

    fun loadGenerateQR(subjectContext: SubjectContext?, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?)
}
