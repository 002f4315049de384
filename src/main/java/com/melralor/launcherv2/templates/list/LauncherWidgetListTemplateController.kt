/*
 * Bridges a list widget and its module controller. getWidget builds the widget from the module's
 * widget data and id, and each other method forwards a widget request to the module controller.
 * The widget receives this object both as its UI contract and as its MooWidgetController. Each
 * call casts moduleController, so it throws ClassCastException when the module controller is not
 * of the cast type.
 */
package com.melralor.launcherv2.templates.list

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.launcherv2.module.LauncherModuleController
import com.melralor.launcherv2.module.TemplateControllerToModuleContract
import com.melralor.launcherv2.module.WidgetRepositoryCommunication
import com.melralor.launcherv2.module.WidgetUiToControllerContract
import com.melralor.launcherv2.module.data.WidgetData
import com.melralor.launcherv2.templates.list.android.LauncherListWidget

class LauncherWidgetListTemplateController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), WidgetUiToControllerContract {

    private var widget: LauncherListWidget? = null

    /**
     * Builds a new widget on every call and replaces the stored one, so the field only holds the
     * latest widget.
     */
    override fun getWidget(): MooWidget = run {
        widget = LauncherListWidget(
            this,
            this,
            (moduleController as LauncherModuleController).widgetData,
            (moduleController as LauncherModuleController).widgetId
        )
        widget!!
    }

    override fun getWidgetDataFromAPI(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetId: String?,
        forceUpdate: Boolean
    ) {
        // With a null widgetId no request is made, and the widget keeps whatever state it last
        // set.
        widgetId?.let {
            (moduleController as TemplateControllerToModuleContract).getWidgetDataFromAPI(
                widgetRepositoryCommunication,
                widgetData,
                it,
                forceUpdate
            )
        }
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
