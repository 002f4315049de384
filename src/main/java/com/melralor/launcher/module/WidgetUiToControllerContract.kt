/*
 * Declares the same four operations as TemplateControllerToModuleContract as a separate type, so
 * an implementation of one cannot be used as the other.
 */
package com.melralor.launcher.module

import com.melralor.launcher.module.data.WidgetData

interface WidgetUiToControllerContract {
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
