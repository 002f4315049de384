/*
 * Declares what a screen can be asked to show: plain or detail data, errors, student and session
 * views, and QR screens. Every method has an empty default body, so an implementer overrides only
 * what it needs, and calls to the rest do nothing.
 */
package com.melralor.attendance.module.interfaces

import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Student
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication

interface AttendanceTemplate {
    fun show() { }

    fun error(error: String) { }

    /**
     * The show overloads differ only by parameter type, so the argument's static type decides
     * which one runs.
     */
    fun show(data: String) { }

    fun show(data: AttendanceDetailData) { }

    fun show(subjectContext: SubjectContext) { }

    fun showAttendanceStudentDetail(data: List<Student>, position: Int) { }

    fun showAttendanceStudentSummary(data: Student, subjectContext: SubjectContext) { }

    fun showSessionSummary(subjectContext: SubjectContext, sessionInfo: SessionItem?, allowPastAttendance: Boolean?) { }

    /**
     * allowPastAttendance has no default and sits between two defaulted flags. A caller that wants
     * the default for isAllowedLocation must therefore pass allowPastAttendance by name.
     */
    fun showSessionSummary(
        subjectContext: SubjectContext,
        sessionItem: SessionItem,
        isAllowedLocation: Boolean? = false,
        allowPastAttendance: Boolean?,
        isAllowedQR: Boolean? = false
    ) { }

    fun showQRScanner(qrScanCommunication: QrScanCommunication) { }

    fun showGenerateQR(subjectContext: SubjectContext, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?) { }
}
