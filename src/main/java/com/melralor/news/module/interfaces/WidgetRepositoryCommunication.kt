/*
 * Reports loaded news data, a failure, or a retry request to a widget.
 */
package com.melralor.news.module.interfaces

import com.melralor.news.module.data.NewsData

interface WidgetRepositoryCommunication {
    fun passDataToWidget(data: NewsData)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
