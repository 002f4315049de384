package com.melralor.myclasses.widgets

import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.interfaces.WidgetRepositoryCommunication

/** What the dashboard widget asks of its controller: navigation and (re)loading its data. */
interface MyClassesWidgetUiToControllerContract {
    fun myClassesDetailViaWidgetClick(data: UserClass)
    fun goToMyClassesListViaWidgetClick()
    fun myClassesSubjectDetailViaWidgetClick(data: UserClass)
    fun goToMyClassesSubjectListViaWidgetClick()
    fun syncDashboardMyClassesWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean)
}
