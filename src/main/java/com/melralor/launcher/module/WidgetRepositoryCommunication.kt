/*
 * Callbacks through which the repository reports fetched data, failure or retry.
 */
package com.melralor.launcher.module

import com.melralor.launcher.module.data.WidgetData

interface WidgetRepositoryCommunication {
    fun passApiWidgetDataToWidget(data: WidgetData)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
