/*
 * Calls the widget UI makes on its controller: navigation on clicks, and loading widget data
 * through a repository callback. Only the first two methods are abstract; the others default to
 * doing nothing.
 */
package com.melralor.attendance.widgets

import com.melralor.attendance.module.interfaces.WidgetRepositoryCommunication
import com.melralor.core.implementations.context.SubjectContext

interface AttendanceWidgetUiToControllerContract {
    fun goToAttendanceListViaWidgetClick()

    fun syncDashboardAttendanceWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    )

    fun attendanceDetailViaWidgetClick(subjectContext: SubjectContext){}
    fun syncSubjectDashboardAttendanceWidget(
        token: String,widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {

    }

    fun attendanceSubjectDetailViaWidgetClick() {

    }
}
