/*
 * Declares callbacks a detail screen raises: take attendance for a session with three nullable
 * flags, check in through a QR scan channel, and go to a subject.
 */
package com.melralor.attendance.templates

import com.melralor.attendance.module.data.SessionItem
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication

interface AttendanceDetailUiToTemplateContract {
    fun onTakeAttendanceButtonClick(
        subjectContext: SubjectContext,
        sessionItem: SessionItem,
        isAllowedLocation: Boolean?,
        allowPastAttendance: Boolean?,
        isAllowedQR: Boolean?
    )

    fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication)

    /**
     * Has an empty default body, so implementers may skip it; the detail controller overrides it.
     */
    fun onClickGoToSubject(subjectContext: SubjectContext) {

    }
}
