/*
 * Operations that widget code asks of the module controller: fetching remote widget data and
 * opening internal or external browsers and deep links.
 */
package com.melralor.launcher.module

import com.melralor.launcher.module.data.WidgetData

interface TemplateControllerToModuleContract {
    fun getWidgetDataFromAPI(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetId: String?,
        forceUpdate: Boolean,
        mooSubjectToken: String?
    )

    fun openWeb(url: String, title: String)
    fun openDeepLink(url: String)
    fun openExternalBrowser(url: String)
}
