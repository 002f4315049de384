/*
 * Callbacks the repository uses to answer a widget's load of services: the data, a failure, or a
 * retry.
 */
package com.melralor.myservices.module.interfaces

import com.melralor.myservices.module.data.MyServiceListData

interface WidgetRepositoryCommunication {
    fun passDataToWidget(data: MyServiceListData)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
