package com.melralor.news.widgets

import com.melralor.news.module.interfaces.WidgetRepositoryCommunication

/**
 * Calls the news widget makes on its controller.
 */
interface NewsWidgetUiToControllerContract : NewsWidgetClick {
    fun syncDashboardNewsWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    )
}
