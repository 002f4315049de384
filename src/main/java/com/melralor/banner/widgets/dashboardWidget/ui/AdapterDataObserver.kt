package com.melralor.banner.widgets.dashboardWidget.ui

/**
 * Told by the banner adapter when it has loaded a non-empty list.
 */
interface AdapterDataObserver {
    fun onChanged()
}
