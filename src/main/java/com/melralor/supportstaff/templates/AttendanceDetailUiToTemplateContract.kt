/*
 * Declares the attendance-detail actions a template handles: check-in through a QR scan channel,
 * going to a subject, and taking attendance for a session.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.data.SessionItem

interface AttendanceDetailUiToTemplateContract {
    fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication)
    /**
     * The empty default body lets implementers skip this action.
     */
    fun onClickGoToSubject(subjectContext: SubjectContext){}
    /**
     * Both permission flags are nullable, so null needs handling apart from false.
     */
    fun onTakeAttendanceButtonClick(subjectContext: SubjectContext,sessionItem: SessionItem,isAllowedLocation: Boolean?,isAllowedQR: Boolean?)
}
