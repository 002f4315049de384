/*
 * Connects the subject attendance widget to its module by building the widget and turning its load
 * requests and click events into module controller calls. Loads go through the controller cast to
 * AttendanceModuleController, and navigation goes through the controller cast to AttendanceModule.
 * Every load path calls the same repository method under the key "subjectsWidget". The paths
 * differ only in whether a subject token is passed and whether forceUpdate is set. The widget
 * reaches this class through AttendanceWidgetUiToControllerContract, which the class implements
 * and hands to the widget in getWidget.
 */
package com.melralor.attendance.widgets.subjectsWidget

import com.melralor.attendance.module.AttendanceModuleController
import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.module.interfaces.AttendanceWidgets
import com.melralor.attendance.module.interfaces.WidgetRepositoryCommunication
import com.melralor.attendance.widgets.AttendanceWidgetUiToControllerContract
import com.melralor.attendance.widgets.subjectsWidget.ui.AttendanceSubjectsWidget
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AttendanceSubjectsWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), AttendanceWidgets, AttendanceWidgetUiToControllerContract {
    private var attendanceSubjectWidget: AttendanceSubjectsWidget? = null

    /**
     * Requests the widget data without a subject token, so the repository receives only the key,
     * the callback and the force flag.
     */
    override fun syncDashboardAttendanceWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as AttendanceModuleController).repository.loadSubjectAttendanceWidget(
            "subjectsWidget",
            widgetRepositoryCommunication,
            forceUpdate
        )
    }

    override fun goToAttendanceListViaWidgetClick() {
        (moduleController as AttendanceModule).goToAttendanceListViaWidgetClick()
    }

    override fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication?) {
        // A null callback turns show into a no-op; otherwise it starts a non-forced load with no
        // token.
        announcementWidgetRepositoryCommunication ?: return
        (moduleController as AttendanceModuleController).repository.loadSubjectAttendanceWidget(
            "subjectsWidget",
            announcementWidgetRepositoryCommunication,
            false
        )
    }

    /**
     * This is the call the widget itself makes, passing the token it read from the subject context
     * so the repository loads that subject's data.
     */
    override fun syncSubjectDashboardAttendanceWidget(
        token: String,
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as AttendanceModuleController).repository.loadSubjectAttendanceWidget(
            "subjectsWidget",
            widgetRepositoryCommunication,
            forceUpdate,
            token
        )
    }

    override fun attendanceSubjectDetailViaWidgetClick() {
        // A missing context or a missing "subject" entry silently ignores the click; a present
        // entry must be a SubjectContext or the cast throws.
        context?.get("subject")?.let {
            (moduleController as AttendanceModule).attendanceSubjectDetailViaWidgetClick(it as SubjectContext)
        }
    }

    override fun getWidget(): MooWidget {
        // Each call builds a new widget and replaces the stored one, with this controller passed
        // both as the UI contract and as the MooWidgetController.
        attendanceSubjectWidget = AttendanceSubjectsWidget(this, this)
        return attendanceSubjectWidget!!
    }
}
