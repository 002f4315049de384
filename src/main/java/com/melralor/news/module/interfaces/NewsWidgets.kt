package com.melralor.news.module.interfaces

/**
 * Communication between the module and its widget controllers.
 */
interface NewsWidgets {
    fun show(newsWidgetRepositoryCommunication: WidgetRepositoryCommunication)
}
