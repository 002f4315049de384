/*
 * Connects the banner template to its module: it builds the BannerWidget and forwards the widget's
 * data requests and link-opening actions to the module controller. The controller passes itself as
 * the widget's first two arguments, then hands over the widget data and id held by the module.
 * Each forwarded call casts moduleController to the module type that the call needs.
 */
package com.melralor.launcher.templates.banner

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.launcher.module.LauncherModuleController
import com.melralor.launcher.module.TemplateControllerToModuleContract
import com.melralor.launcher.module.WidgetRepositoryCommunication
import com.melralor.launcher.module.WidgetUiToControllerContract
import com.melralor.launcher.module.data.WidgetData
import com.melralor.launcher.templates.banner.android.BannerWidget

class LauncherWidgetBannerTemplateController(configuration: TemplateConfiguration) :
        MooWidgetController(configuration), WidgetUiToControllerContract {

    private lateinit var widget: BannerWidget

    override fun getWidget(): MooWidget {
        // Each call builds a new widget and replaces the stored reference. Both casts throw
        // ClassCastException unless moduleController is a LauncherModuleController.
        widget = BannerWidget(this, this, (moduleController as LauncherModuleController).widgetData, (moduleController as LauncherModuleController).widgetId)
        return widget
    }

    override fun getWidgetDataFromAPI(widgetRepositoryCommunication: WidgetRepositoryCommunication, widgetData: WidgetData?, widgetId: String?, forceUpdate: Boolean,mooSubjectToken: String?) {
        // If widgetId is null, no request is made and the method returns silently.
        widgetId?.let {
            (moduleController as TemplateControllerToModuleContract).getWidgetDataFromAPI(
                widgetRepositoryCommunication, widgetData, it, forceUpdate,mooSubjectToken
            )
        }
    }

    override fun openWeb(url: String, title: String) {
        (moduleController as LauncherModuleController).openWeb(url,title)
    }

    override fun openDeepLink(url: String) {
        (moduleController as LauncherModuleController).openDeepLink(url)
    }

    override fun openExternalBrowser(url: String) {
        (moduleController as LauncherModuleController).openExternalBrowser(url)
    }

}
