package com.melralor.dashboard.template

/**
 * What WidgetListManager reports to its host once the widgets' states settle.
 */
interface WidgetManagerCommunication {
    fun showMaintenanceAlert()
    fun showRetryAlert()
    fun showErrorAlert()
    fun syncFinished()
}
