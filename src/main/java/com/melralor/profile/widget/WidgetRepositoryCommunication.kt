package com.melralor.profile.widget

import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.data.WidgetError

/**
 * How the repository reports the widget's profile data back to the widget.
 */
interface WidgetRepositoryCommunication {
    fun passDataToWidget(data: ProfileWidgetData)
    fun passWidgetFailure(error: WidgetError)
    fun passWidgetRetry()
}
