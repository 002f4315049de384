package com.melralor.banner.widgets.dashboardWidget.ui

/**
 * Told by the countdown when a banner's exposure time is over.
 */
interface MooBannerTimerCommunication {
    fun stopedRunTimer()
}
