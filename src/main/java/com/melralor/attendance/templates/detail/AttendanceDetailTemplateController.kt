/*
 * Routes the attendance detail template to one of two fragments and relays their callbacks. Both
 * fragments are built once with the template id in their arguments; show picks one depending on
 * whether the user is allowed the studentView operation, adds the subject context, an optional
 * getSubject event and the upcomingAt setting, then pushes it. Every UI callback is forwarded
 * unchanged to the module controller cast to AttendanceModule, so that cast must succeed for any
 * callback to work.
 */
package com.melralor.attendance.templates.detail

import android.os.Bundle

import com.melralor.attendance.module.AttendanceOperations
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.interfaces.AttendanceDetailTemplate
import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.templates.AttendanceDetailToUiContract
import com.melralor.attendance.templates.AttendanceDetailUiToTemplateContract
import com.melralor.attendance.templates.AttendanceOnParticipantClickUiToTemplateContract
import com.melralor.attendance.templates.AttendanceSessionToUiContract
import com.melralor.attendance.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.attendance.templates.AttendanceStudentSummaryUiToTemplateContract
import com.melralor.attendance.templates.detail.ui.professor.AttendanceDetailProfessorFragment
import com.melralor.attendance.templates.detail.ui.student.AttendanceDetailFragment
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication

/**
 * The configuration is passed to the base controller and its id tags both fragments; seven
 * interfaces are implemented, most of them by plain delegation.
 */
class AttendanceDetailTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration),
    AttendanceDetailTemplate,
    AttendanceStudentListUiToTemplateContract,
    AttendanceStudentSummaryUiToTemplateContract,
    AttendanceDetailUiToTemplateContract,
    AttendanceSessionToUiContract,
    AttendanceOnParticipantClickUiToTemplateContract,
    AttendanceDetailToUiContract {

    /**
     * Student fragment; its arguments Bundle is created here so show can add entries to it through
     * safe calls instead of replacing it.
     */
    override var view: MooFragment = AttendanceDetailFragment().apply {
        val data = Bundle()
        data.putString("templateId", configuration.id)
        arguments = data
    }

    /**
     * Professor fragment, built the same way; both instances live for the controller's lifetime
     * and show decides which one is pushed.
     */
    var professorView: MooFragment = AttendanceDetailProfessorFragment().apply {
        val data = Bundle()
        data.putString("templateId", configuration.id)
        arguments = data
    }

    override fun show(subjectContext: SubjectContext?) {
        // Read before either branch, so both paths need it: the unchecked cast throws if
        // upcomingAt is absent, null or not a String, and also if the custom map itself is null.
        val upcomingAt = moduleController.configuration.custom?.get("upcomingAt") as String

        // users allowed the student view get the professor screen
        if(moduleController.isUserAllowed(AttendanceOperations.studentView)) {
            // The same Bundle is reused on each show, so these puts overwrite values left by an
            // earlier call.
            professorView.arguments?.putSerializable("subjectContext", subjectContext)
            (moduleController.configuration.events["getSubject"] as? MooEvent)?.let {
                professorView.arguments?.putSerializable("getSubject", it)
            }
            professorView.arguments?.putSerializable("upcomingAt", upcomingAt)
            // Pushes the fragment instance held in the field, not a fresh one.
            Navigator.push(professorView)
        } else {
            // Same three arguments as the professor branch, written to the student fragment
            // instead.
            view.arguments?.putSerializable("subjectContext", subjectContext)
            (moduleController.configuration.events["getSubject"] as? MooEvent)?.let {
                view.arguments?.putSerializable("getSubject", it)
            }
            view.arguments?.putSerializable("upcomingAt", upcomingAt)
            Navigator.push(view)
        }
    }

    /**
     * Forwards the whole list with the index; the index is not checked against the list here.
     */
    override fun selectedStudent(data: List<Student>, position: Int) {
        (moduleController as AttendanceModule).loadAttendanceStudentDetail(data, position)
    }

    /**
     * Passes the chosen student and its subject straight to the module's summary loader.
     */
    override fun selectedStudentItem(data: Student, subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).loadAttendanceStudentSummary(data, subjectContext)
    }

    /**
     * Uses the five-argument loadSessionSummary; the three nullable flags are forwarded as they
     * are, with null not replaced by a default.
     */
    override fun onTakeAttendanceButtonClick(subjectContext: SubjectContext, sessionItem: SessionItem,  isAllowedLocation: Boolean?, allowPastAttendance: Boolean?,  isAllowedQR: Boolean?) {
        (moduleController as AttendanceModule).loadSessionSummary(subjectContext, sessionItem, isAllowedLocation, allowPastAttendance, isAllowedQR)
    }

    /**
     * Hands the scan communication object to the module unchanged.
     */
    override fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication) {
        (moduleController as AttendanceModule).onCheckinButtonClick(qrScanCommunication)
    }

    /**
     * Uses the three-argument loadSessionSummary, so no location or QR flags are supplied on this
     * path.
     */
    override fun onParticipantButtonClick(
        subjectContext: SubjectContext,
        sessionItem: SessionItem,
        allowPastAttendance: Boolean?
    ) {
        (moduleController as AttendanceModule).loadSessionSummary(subjectContext, sessionItem, allowPastAttendance)
    }

    /**
     * Overrides the empty default from the detail contract so subject navigation actually reaches
     * the module.
     */
    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).goToSubjectModule(subjectContext)
    }

    /**
     * One override serves both AttendanceSessionToUiContract and AttendanceDetailToUiContract,
     * since both declare this same signature.
     */
    override fun openExternalBrowser(url: String?) {
        (moduleController as AttendanceModule).openExternalBrowser(url)
    }
}
