/*
 * Callbacks for three alert kinds plus a signal that syncing finished.
 */
package com.melralor.subjects.templates

interface WidgetManagerCommunication {
    fun showMaintenanceAlert()
    fun showRetryAlert()
    fun showErrorAlert()
    fun syncFinished()
}
