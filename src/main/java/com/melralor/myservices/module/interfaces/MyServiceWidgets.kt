package com.melralor.myservices.module.interfaces

/**
 * Communication between the module and its widget controllers.
 */
interface MyServiceWidgets {
    fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication)
}
