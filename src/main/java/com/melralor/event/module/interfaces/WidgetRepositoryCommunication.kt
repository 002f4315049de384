package com.melralor.event.module.interfaces

import com.melralor.event.module.data.Data

/**
 * How the repository answers a widget's load: the events, a failure, or a retry in progress.
 */
interface WidgetRepositoryCommunication {
    fun passDataToWidget(data: Data)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
