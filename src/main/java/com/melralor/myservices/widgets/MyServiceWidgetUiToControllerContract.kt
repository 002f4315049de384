/*
 * Lists the calls the dashboard my-services widget makes into its controller: syncing its data,
 * opening a service detail or the full list, and opening a browser.
 */
package com.melralor.myservices.widgets

import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.interfaces.WidgetRepositoryCommunication

interface MyServiceWidgetUiToControllerContract {
    fun syncDashboardMyServiceWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean)
    fun myServiceDetailViaWidgetClick(data: SubList)
    fun goToMyServiceListViaWidgetClick()
    fun openExternalBrowser(url: String?)
}
