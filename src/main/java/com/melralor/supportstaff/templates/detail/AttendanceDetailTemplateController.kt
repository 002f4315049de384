/*
 * Sends the user to a professor or a student attendance-detail screen and forwards those screens'
 * actions to the attendance module. Both fragments are built once, when the controller is created,
 * each with a Bundle that holds the template id. show() then adds the subject context, the
 * optional getSubject event and the upcomingAt value to the chosen fragment's Bundle and pushes
 * that fragment through Navigator. Every other method casts moduleController to AttendanceModule
 * and passes its arguments straight on.
 */
package com.melralor.supportstaff.templates.detail

import android.os.Bundle

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.AttendanceOperations
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.interfaces.AttendanceDetailTemplate
import com.melralor.supportstaff.module.interfaces.AttendanceModule
import com.melralor.supportstaff.templates.AttendanceDetailToUiContract
import com.melralor.supportstaff.templates.AttendanceDetailUiToTemplateContract
import com.melralor.supportstaff.templates.AttendanceOnParticipantClickUiToTemplateContract
import com.melralor.supportstaff.templates.AttendanceSessionToUiContract
import com.melralor.supportstaff.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.supportstaff.templates.AttendanceStudentSummaryUiToTemplateContract
import com.melralor.supportstaff.templates.detail.android.professor.AttendanceDetailProfessorFragment
import com.melralor.supportstaff.templates.detail.android.student.AttendanceDetailFragment

/**
 * Implements several UI-to-template contracts at once, so both fragments call back into this one
 * controller, which keeps no state besides its configuration and the two fragments.
 */
class AttendanceDetailTemplateController(val configuration: TemplateConfiguration):
    MooTemplateController(configuration),
    AttendanceDetailTemplate,
    AttendanceStudentListUiToTemplateContract,
    AttendanceStudentSummaryUiToTemplateContract,
    AttendanceDetailUiToTemplateContract,
    AttendanceOnParticipantClickUiToTemplateContract,
    AttendanceSessionToUiContract,
    AttendanceDetailToUiContract
{
    // Student screen. The Bundle has to be assigned first, because with a null arguments the safe
    // call below would store nothing.
    override var view: MooFragment =
        AttendanceDetailFragment().apply {
            arguments = Bundle()
            arguments?.putString("templateId", configuration.id)
        }
        // Only this class and its subclasses can replace the student fragment.
        protected set

    // Professor screen, built the same way and kept apart, so each role's fragment has its own
    // Bundle.
    var professorView: MooFragment =
        AttendanceDetailProfessorFragment().apply {
            arguments = Bundle()
            arguments?.putString("templateId", configuration.id)
        }

    override fun show(subjectContext: SubjectContext) {
        // Read before the branch so that both screens get the same value. The custom entry must be
        // present as a String, since the non-null cast throws otherwise.
        val upcomingAt = moduleController.configuration.custom?.get("upcomingAt") as String
        // Users without the student view operation get the professor screen
        if(!moduleController.isUserAllowed(AttendanceOperations.studentView)){
            professorView.arguments?.putSerializable("subjectContext", subjectContext)
            val subjectModuleEvent: MooEvent? =
                moduleController.configuration.events["getSubject"]
            // The getSubject event is optional. When the configuration lacks it, nothing is
            // written under that key.
            if (subjectModuleEvent != null) {
                professorView.arguments?.putSerializable("getSubject", subjectModuleEvent)
            }
            professorView.arguments?.putSerializable("upcomingAt", upcomingAt)
            // Pushed only after every argument is in the Bundle, so the fragment has them when it
            // reads its arguments.
            Navigator.push(professorView)
        }else{
            // Writes the same three keys as the professor branch, but into the student fragment.
            view.arguments?.putSerializable("subjectContext", subjectContext)
            val subjectModuleEvent: MooEvent? =
                moduleController.configuration.events["getSubject"]
            if (subjectModuleEvent != null) {
                view.arguments?.putSerializable("getSubject", subjectModuleEvent)
            }
            view.arguments?.putSerializable("upcomingAt", upcomingAt)
            Navigator.push(view)
        }
    }

    // Passes the whole list with the tapped index and lets the module pick out the student. The
    // module controller must implement AttendanceModule, or the cast throws ClassCastException.
    override fun selectedStudent(data: List<Student>, position: Int) {
        (moduleController as AttendanceModule).loadAttendanceStudentDetail(data,position)
    }

    override fun selectedStudentItem(data: Student, subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).loadAttendanceStudentSummary(data,subjectContext)
    }

    // The nullable location and QR flags go to the module unchanged, null included.
    override fun onTakeAttendanceButtonClick(subjectContext: SubjectContext, sessionItem: SessionItem, isAllowedLocation:Boolean?, isAllowedQR:Boolean?) {
        (moduleController as AttendanceModule).loadSessionSummary(subjectContext, sessionItem, isAllowedLocation, isAllowedQR)
    }

    override fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication) {
        (moduleController as AttendanceModule).onCheckinButtonClick(qrScanCommunication)
    }

    // Calls loadSessionSummary without the location and QR flags, unlike the take-attendance
    // button.
    override fun onParticipantButtonClick(subjectContext: SubjectContext, sessionItem: SessionItem) {
        (moduleController as AttendanceModule).loadSessionSummary(subjectContext, sessionItem)
    }

    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).goToSubjectModule(subjectContext)
    }

    // The url may be null and is handed to the module without a check.
    override fun openExternalBrowser(url: String?) {
        (moduleController as AttendanceModule).openExternalBrowser(url)
    }

}
