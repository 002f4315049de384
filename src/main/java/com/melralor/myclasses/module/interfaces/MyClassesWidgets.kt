package com.melralor.myclasses.module.interfaces

/** What the module's widget controllers offer: start a load whose results go to the given widget. */
interface MyClassesWidgets {
    fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication)
    fun error(error: String) {}
}
