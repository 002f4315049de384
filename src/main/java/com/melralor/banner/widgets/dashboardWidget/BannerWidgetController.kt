/*
 * Connects the dashboard banner widget to the banner module. Data requests from either the module
 * or the widget go to the repository's loadMyServiceWidget under the "dashboardWidget" key.
 * Results go back through the WidgetRepositoryCommunication callback that was passed in. Widget
 * clicks are forwarded to the module controller.
 */
package com.melralor.banner.widgets.dashboardWidget

import com.melralor.banner.module.BannerModuleController
import com.melralor.banner.module.data.Banner
import com.melralor.banner.module.interfaces.BannerModule
import com.melralor.banner.module.interfaces.BannerWidgets
import com.melralor.banner.module.interfaces.WidgetRepositoryCommunication
import com.melralor.banner.widgets.BannerWidgetUiToControllerContract
import com.melralor.banner.widgets.dashboardWidget.ui.BannerWidget
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration

/**
 * You must provide your widget here and a reference to its widgetsController.
 */
class BannerWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration),
    BannerWidgets, BannerWidgetUiToControllerContract {

    private var bannerWidget : BannerWidget? = null

    override fun getWidget(): MooWidget {
        // Each call builds a fresh widget and keeps only the latest one in bannerWidget; the
        // controller fills both constructor parameters.
        bannerWidget = BannerWidget(this,this)
        return bannerWidget as BannerWidget
    }

    /**
     * This never forces an update, unlike syncDashboardBannerWidget, where the caller chooses
     * forceUpdate.
     */
    override fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as BannerModuleController).repository
            .loadMyServiceWidget("dashboardWidget",announcementWidgetRepositoryCommunication, false)
    }

    /**
     * Clicks are only delegated, and the cast throws if moduleController is not a BannerModule.
     */
    override fun bannerDetailViaWidgetClick(data: Banner){
        (moduleController as BannerModule).bannerDetailViaWidgetClick(data)
    }

    override fun goToBannerListViaWidgetClick() {
        (moduleController as BannerModule).goToBannerListViaWidgetClick()
    }

    override fun syncDashboardBannerWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as BannerModuleController)
            .repository.loadMyServiceWidget("dashboardWidget",widgetRepositoryCommunication,forceUpdate)
    }
}
