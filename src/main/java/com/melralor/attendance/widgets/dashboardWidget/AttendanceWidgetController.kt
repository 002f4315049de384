/*
 * Connects the dashboard attendance widget to the attendance module. getWidget builds an
 * AttendanceWidget with this controller as both its contract and its widget controller. The
 * widget's data requests therefore come back here and go to the module repository's
 * loadAttendanceWidget, which reports results through the passed WidgetRepositoryCommunication.
 * Click callbacks are forwarded to the module for navigation.
 */
package com.melralor.attendance.widgets.dashboardWidget

import com.melralor.attendance.module.AttendanceModuleController
import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.module.interfaces.AttendanceWidgets
import com.melralor.attendance.module.interfaces.WidgetRepositoryCommunication
import com.melralor.attendance.widgets.AttendanceWidgetUiToControllerContract
import com.melralor.attendance.widgets.dashboardWidget.ui.AttendanceWidget
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AttendanceWidgetController(configuration: TemplateConfiguration) : MooWidgetController(configuration),
    AttendanceWidgets, AttendanceWidgetUiToControllerContract {

    private var attendanceWidget: AttendanceWidget? = null

    /**
     * Called from the widget's getData; forceUpdate is true on refresh. The cast requires
     * moduleController to be an AttendanceModuleController, otherwise it throws
     * ClassCastException.
     */
    override fun syncDashboardAttendanceWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {

        (moduleController as AttendanceModuleController).repository.loadAttendanceWidget(
            "dashboardWidget", widgetRepositoryCommunication, forceUpdate
        )

    }

    override fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication?) {
        // A null communication ends the call with no load; otherwise it loads without forcing an
        // update.
        announcementWidgetRepositoryCommunication ?: return


        (moduleController as AttendanceModuleController).repository.loadAttendanceWidget(
            "dashboardWidget", announcementWidgetRepositoryCommunication, false
        )

    }

    override fun getWidget(): MooWidget {
        // Each call builds a new widget and replaces the stored reference.
        attendanceWidget = AttendanceWidget(this, this)
        return attendanceWidget!!
    }

    override fun goToAttendanceListViaWidgetClick() {
        (moduleController as AttendanceModule).goToAttendanceListViaWidgetClick()
    }

    override fun attendanceDetailViaWidgetClick(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).attendanceDetailViaWidgetClick(subjectContext)
    }

}
