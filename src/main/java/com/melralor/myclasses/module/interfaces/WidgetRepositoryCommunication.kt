package com.melralor.myclasses.module.interfaces

import com.melralor.myclasses.module.data.MyClassesData

/** How the repository hands the class list (or its failure/retry) to a widget. */
interface WidgetRepositoryCommunication {
    fun passDataToWidget(data: MyClassesData)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
