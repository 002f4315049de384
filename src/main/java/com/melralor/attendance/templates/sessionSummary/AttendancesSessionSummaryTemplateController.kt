/*
 * Fills the arguments Bundle of one session summary fragment and pushes that fragment with
 * Navigator, while actions from the screen are passed on to the module controller cast to
 * AttendanceModule. The fragment and its Bundle are created once and reused, so a key written by
 * one call stays for the next unless it is overwritten or removed. The first showSessionSummary
 * overload shows a summary and drops the take-attendance flags. The second sets isTakeAttendance
 * along with the location, QR and past-attendance options.
 */
package com.melralor.attendance.templates.sessionSummary

import android.os.Bundle
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.attendance.templates.AttendanceSessionSummaryUiToTemplateContract
import com.melralor.attendance.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.attendance.templates.ListUiToTemplateContract
import com.melralor.attendance.templates.sessionSummary.ui.AttendanceSessionSummaryFragment
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AttendancesSessionSummaryTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), ListUiToTemplateContract, AttendanceTemplate,
    AttendanceStudentListUiToTemplateContract, AttendanceSessionSummaryUiToTemplateContract {

    override var view: MooFragment = AttendanceSessionSummaryFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    override fun show() {
        Navigator.push(view)
    }

    /**
     * Passes the full list together with the tapped position to the module, rather than a single
     * student.
     */
    override fun selectedStudent(data: List<Student>, position: Int) {
        (moduleController as AttendanceModule).loadAttendanceStudentDetail(data, position)
    }

    override fun showSessionSummary(
        subjectContext: SubjectContext,
        sessionInfo: SessionItem?,
        allowPastAttendance : Boolean?
    ) {
        // The cast needs configuration.custom to hold a String under upcomingAt; a null custom or
        // a missing key makes it throw before anything is pushed.
        val upcomingAt: String = moduleController.configuration.custom?.get("upcomingAt") as String

        view.arguments?.putSerializable(
            "subjectContext",
            subjectContext
        )

        val getSubject : MooEvent? =
            (moduleController.configuration.events["getSubject"] as MooEvent?)
        // Stored only when the configuration defines a getSubject event; otherwise any value from
        // an earlier call stays in the Bundle.
        getSubject?.let {
            view.arguments?.putSerializable(
                "getSubject",
                getSubject
            )
        }

        // A null sessionInfo leaves the sessionInfo of an earlier call in place.
        sessionInfo?.let {
            view.arguments?.putSerializable(
                "sessionInfo",
                sessionInfo
            )
        }

        view.arguments?.putSerializable("upcomingAt", upcomingAt)

        // Written even when null, unlike in the other overload, so a null here replaces an earlier
        // value with null.
        view.arguments?.putSerializable("allowPastAttendance", allowPastAttendance)
        // Flags of an earlier take-attendance call must not carry over.
        view.arguments?.remove("isTakeAttendance")
        view.arguments?.remove("isAllowedLocation")
        view.arguments?.remove("isAllowedQR")

        Navigator.push(view)
    }

    override fun showSessionSummary(
        subjectContext: SubjectContext,
        sessionItem: SessionItem,
        isAllowedLocation: Boolean?,
        allowPastAttendance : Boolean?,
        isAllowedQR: Boolean?
    ) {
        // Same String requirement on upcomingAt as in the other overload.
        val upcomingAt: String = moduleController.configuration.custom?.get("upcomingAt") as String

        view.arguments?.putSerializable(
            "subjectContext",
            subjectContext
        )

        // Marks the screen as taking attendance; the summary-only overload removes this key again.
        view.arguments?.putBoolean(
            "isTakeAttendance",
            true
        )

        // Each option below is written only when non-null, so a null keeps whatever an earlier
        // call stored.
        isAllowedLocation?.let {
            view.arguments?.putBoolean(
                "isAllowedLocation",
                isAllowedLocation
            )
        }

        isAllowedQR?.let {
            view.arguments?.putBoolean(
                "isAllowedQR",
                isAllowedQR
            )
        }

        allowPastAttendance?.let {
            view.arguments?.putBoolean(
                "allowPastAttendance",
                allowPastAttendance
            )
        }

        sessionItem.let {
            view.arguments?.putSerializable(
                "sessionInfo",
                sessionItem
            )
        }

        val getSubject : MooEvent? =
            (moduleController.configuration.events["getSubject"] as MooEvent?)
        getSubject?.let {
            view.arguments?.putSerializable(
                "getSubject",
                getSubject
            )
        }

        view.arguments?.putSerializable("upcomingAt", upcomingAt)

        Navigator.push(view)
    }

    /**
     * Hands the QR details straight to the module; nothing is written to the Bundle here.
     */
    override fun onActivateQRButtonClick(
        subjectContext: SubjectContext,
        sessionInfo: SessionItem?,
        qrUrl: String?,
        isAllowedLocation: Boolean?
    ) {
        (moduleController as AttendanceModule).loadGenerateQR(subjectContext,  sessionInfo, qrUrl, isAllowedLocation)
    }

    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).goToSubjectModule(subjectContext)
    }
}
