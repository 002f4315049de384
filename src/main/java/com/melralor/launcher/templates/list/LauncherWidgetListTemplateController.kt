/*
 * Builds the list widget from the module controller's current widget data and id, and keeps a
 * reference to the most recent widget it built. It also forwards the widget's requests back to the
 * module controller: data fetches, in-app web pages, deep links and external browser links. Every
 * forward casts moduleController to a concrete module type, so any other controller type there
 * throws ClassCastException.
 */
package com.melralor.launcher.templates.list

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.launcher.module.LauncherModuleController
import com.melralor.launcher.module.TemplateControllerToModuleContract
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.WidgetUiToControllerContract
import com.melralor.launcher.module.data.WidgetData
import com.melralor.launcher.templates.list.android.LauncherListWidget

class LauncherWidgetListTemplateController(configuration: TemplateConfiguration): MooWidgetController(configuration), WidgetUiToControllerContract  {
    /********** Outgoing methods to Module **********/
    private var widget: LauncherListWidget? = null

    override fun getWidget(): MooWidget {
        val widgetData: WidgetData? = (moduleController as LauncherModuleController).widgetData
        val widgetId = (moduleController as LauncherModuleController).widgetId
        // The controller is passed twice, once as the UI-to-controller contract the widget calls
        // back into and once as its MooWidgetController base.
        return LauncherListWidget(this, this, widgetData, widgetId).also { widget = it }
    }

    override fun getWidgetDataFromAPI(widgetRepositoryCommunication: WidgetRepositoryCommunication, widgetData: WidgetData?, widgetId: String?, forceUpdate: Boolean, mooSubjectToken: String?) {
        // When widgetId is null the request is dropped, so the widget receives neither data nor a
        // failure callback and keeps whatever host state it set before calling.
        widgetId?.let { (moduleController as TemplateControllerToModuleContract).getWidgetDataFromAPI(widgetRepositoryCommunication, widgetData, it, forceUpdate, mooSubjectToken) }
    }

    override fun openWeb(url: String, title: String) {
        (moduleController as LauncherModuleController).openWeb(url, title)
    }

    override fun openDeepLink(url: String) {
        (moduleController as LauncherModuleController).openDeepLink(url)
    }

    override fun openExternalBrowser(url: String) {
        (moduleController as LauncherModuleController).openExternalBrowser(url)
    }

}
