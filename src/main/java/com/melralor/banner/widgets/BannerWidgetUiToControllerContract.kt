package com.melralor.banner.widgets

import com.melralor.banner.module.interfaces.WidgetRepositoryCommunication

/**
 * Calls the banner widget makes on its controller.
 */
interface BannerWidgetUiToControllerContract : BannerWidgetClick {
    fun syncDashboardBannerWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    )
}
