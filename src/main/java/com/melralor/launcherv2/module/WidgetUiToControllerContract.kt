/*
 * Has the same signatures as TemplateControllerToModuleContract, but LauncherModuleController
 * implements only that one, so the two are not interchangeable by type.
 */
package com.melralor.launcherv2.module

import com.melralor.launcherv2.module.data.WidgetData

interface WidgetUiToControllerContract {
    fun openWeb(url: String,title:String)
    fun openDeepLink(url: String)
    fun openExternalBrowser(url: String)
    fun getWidgetDataFromAPI(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetId: String?,
        forceUpdate : Boolean
    )
}
