/*
 * View-side contract for the attendance screens. Every method has an empty default body, so an
 * implementer overrides only the screens it draws. show is overloaded by argument type: none,
 * String, AttendanceDetailData or SubjectContext. The argument type decides which overload runs.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Student

interface AttendanceTemplate {
    fun show() {}
    fun show(data: String) {}
    fun show(data: AttendanceDetailData) {}
    fun showAttendanceStudentDetail(data: List<Student>, position: Int) {}
    fun showAttendanceStudentSummary(data :Student, subjectContext: SubjectContext) {}
    /**
     * Same parameters as AttendanceModule.loadGenerateQR; the session, QR URL and location flag
     * may all be null.
     */
    fun showGenerateQR(subjectContext: SubjectContext, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?) {}
    fun showSessionSummary(subjectContext: SubjectContext, sessionInfo: SessionItem?) {}
    fun show(subjectContext: SubjectContext){}
    /**
     * Takes a non-null SessionItem, so a two-argument call with a nullable item can only resolve
     * to the overload above; both flags default to false when omitted.
     */
    fun showSessionSummary(subjectContext: SubjectContext, sessionItem: SessionItem, isAllowedLocation: Boolean? = false, isAllowedQR: Boolean? = false) {}
    fun showQRScanner(qrScanCommunication: QrScanCommunication) {}
    fun error(error: String) {}

}
