/*
 * Callback through which fetched widget data, a failure or a retry request is reported back to the
 * caller.
 */
package com.melralor.launcherv2.module

import com.melralor.launcherv2.module.data.Error
import com.melralor.launcherv2.module.data.WidgetData

interface WidgetRepositoryCommunication {
    fun passApiWidgetDataToWidget(data: WidgetData)
    fun passWidgetFailure(error: Error)
    fun passWidgetRetry()
}
