/*
 * Connects a tab list widget to the launcher module. getWidget builds a TabListWidget from the
 * module's stored widget data and id. The widget's requests for data and navigation come back
 * through this class, which forwards them unchanged to the inherited moduleController. Each
 * forwarding call casts moduleController, so that object must be a LauncherModuleController, or a
 * TemplateControllerToModuleContract for data loading; any other type makes the call throw a
 * ClassCastException.
 */
package com.melralor.launcher.templates.tabs

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.launcher.module.LauncherModuleController
import com.melralor.launcher.module.TemplateControllerToModuleContract
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.WidgetUiToControllerContract
import com.melralor.launcher.module.data.WidgetData
import com.melralor.launcher.templates.tabs.android.TabListWidget

class TabWidgetListTemplateController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), WidgetUiToControllerContract {

    /**
     * Holds the widget most recently built by getWidget; it is null until getWidget has run once.
     */
    private var widget: TabListWidget? = null

    /**
     * Get widget
     */
    override fun getWidget(): MooWidget {
        val data = (this.moduleController as LauncherModuleController).widgetData
        val widgetId = (this.moduleController as LauncherModuleController).widgetId

        // This controller is passed twice, once as the widget's controller and once as its
        // WidgetUiToControllerContract, so UI callbacks such as openWeb land in this class. Each
        // call builds a new widget and replaces the stored one.
        widget = TabListWidget(this, this, data, widgetId)
        return widget as TabListWidget
    }

    /**
     * Get widget data from API
     *
     * @param widgetRepositoryCommunication
     * @param widgetData
     * @param widgetId
     * @param forceUpdate
     * @param mooSubjectToken
     */
    override fun getWidgetDataFromAPI(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetId: String?,
        forceUpdate: Boolean,
        mooSubjectToken: String?
    ) {
        // A null widgetId turns the request into a no-op, and nothing is forwarded to the module.
        widgetId?.let {
            (moduleController as TemplateControllerToModuleContract).getWidgetDataFromAPI(
                widgetRepositoryCommunication,
                widgetData,
                it,
                forceUpdate,
                mooSubjectToken
            )
        }
    }

    /**
     * Open web
     *
     * @param url
     * @param title
     */
    override fun openWeb(url: String, title: String) {
        (moduleController as LauncherModuleController).openWeb(url, title)
    }

    /**
     * Open deep link
     *
     * @param url
     */
    override fun openDeepLink(url: String) {
        (moduleController as LauncherModuleController).openDeepLink(url)
    }

    /**
     * Open external browser
     *
     * @param url
     */
    override fun openExternalBrowser(url: String) {
        (moduleController as LauncherModuleController).openExternalBrowser(url)
    }
}
