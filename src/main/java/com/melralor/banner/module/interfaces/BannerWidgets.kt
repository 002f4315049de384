package com.melralor.banner.module.interfaces

/**
 * Interface used to communication between Module and WidgetsController
 */
interface BannerWidgets {

    /**
     * Results arrive later through the passed callback, not as a return value.
     */
    fun show(
        announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication
    )

    // this is optional
    fun error(error: String) {
    }
}
