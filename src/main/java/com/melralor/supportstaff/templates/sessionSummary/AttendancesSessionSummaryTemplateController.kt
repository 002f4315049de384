/*
 * Drives the attendance session summary screen: one AttendanceSessionSummaryFragment is created
 * with the template id and reused for every display. Each showSessionSummary overload writes its
 * inputs into that fragment's arguments bundle and pushes it via Navigator. Student selection, QR
 * generation and subject navigation are forwarded to the module controller cast to
 * AttendanceModule. Because the same bundle is reused, keys written by an earlier call stay in
 * place unless a later call overwrites them.
 */
package com.melralor.supportstaff.templates.sessionSummary

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.interfaces.AttendanceModule
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate
import com.melralor.supportstaff.templates.AttendanceSessionSummaryUiToTemplateContract
import com.melralor.supportstaff.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.sessionSummary.ui.AttendanceSessionSummaryFragment

class AttendancesSessionSummaryTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), ListUiToTemplateContract, AttendanceTemplate,
    AttendanceStudentListUiToTemplateContract, AttendanceSessionSummaryUiToTemplateContract {


    override var view: MooFragment = AttendanceSessionSummaryFragment().apply {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        arguments = bundle
    }

    override fun show() {
        Navigator.push(view)
    }

    /**
     * Forwards the whole list plus the tapped index so the module can pick the student; the cast
     * throws if moduleController is not an AttendanceModule.
     */
    override fun selectedStudent(data: List<Student>, position: Int) {
       (moduleController as AttendanceModule).loadAttendanceStudentDetail(data, position)
    }


    override fun showSessionSummary(subjectContext: SubjectContext, sessionInfo : SessionItem?) {

        // Requires the module configuration's custom map to hold a String under upcomingAt; a
        // missing map, missing key or non-String value makes this cast throw before anything is
        // written or pushed.
        var upcomingAt = moduleController.configuration.custom?.get("upcomingAt") as String

        view.arguments?.putSerializable("subjectContext", subjectContext)
        moduleController.configuration.events?.get("getSubject")?.let {
            view.arguments?.putSerializable("getSubject", it)
        }

        // When sessionInfo is null nothing is written, so a session stored by an earlier call
        // remains in the bundle.
        sessionInfo?.let {
            view.arguments?.putSerializable("sessionInfo", it)
        }

        view.arguments?.putSerializable("upcomingAt", upcomingAt)
        Navigator.push(view)
    }

    /**
     * Take-attendance variant: always sets isTakeAttendance to true and writes each permission
     * flag only when it is non-null, so a null flag leaves any earlier value in place.
     */
    override fun showSessionSummary(subjectContext: SubjectContext, sessionItem: SessionItem, isAllowedLocation: Boolean?, isAllowedQR: Boolean?) {
        var upcomingAt = moduleController.configuration.custom?.get("upcomingAt") as String

        view.arguments?.putSerializable("subjectContext", subjectContext)
        view.arguments?.putBoolean("isTakeAttendance", true)
        isAllowedLocation?.let {
            view.arguments?.putBoolean("isAllowedLocation", it)
        }
        isAllowedQR?.let {
            view.arguments?.putBoolean("isAllowedQR", it)
        }
        view.arguments?.putSerializable("sessionInfo", sessionItem)
        moduleController.configuration.events?.get("getSubject")?.let {
            view.arguments?.putSerializable("getSubject", it)
        }
        view.arguments?.putSerializable("upcomingAt", upcomingAt)
        Navigator.push(view)
    }

    override fun onActivateQRButtonClick(subjectContext: SubjectContext, sessionInfo : SessionItem?, qrUrl : String?, isAllowedLocation : Boolean?) {
        (moduleController as AttendanceModule).loadGenerateQR(subjectContext, sessionInfo, qrUrl, isAllowedLocation)

    }

    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).goToSubjectModule(subjectContext)
    }


}
