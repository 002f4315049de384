package com.melralor.dashboard.module.interfaces

import com.melralor.dashboard.module.data.AlertResponse

/**
 * The dashboard's main template as its module controller drives it.
 */
interface DashboardTemplate {
    fun show()
    fun showAlert(alert: AlertResponse)
    fun hideAlert()
}
