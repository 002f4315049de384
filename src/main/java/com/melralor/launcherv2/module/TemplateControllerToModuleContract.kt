/*
 * Actions the module offers to widget code: opening a URL in the internal or external browser or
 * as a deep link, and fetching widget data through a callback.
 */
package com.melralor.launcherv2.module

import com.melralor.launcherv2.module.data.WidgetData

interface TemplateControllerToModuleContract {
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
