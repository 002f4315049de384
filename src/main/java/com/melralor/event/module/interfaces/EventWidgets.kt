/*
 * Widget callback: error defaults to a no-op, while show must be implemented.
 */
package com.melralor.event.module.interfaces

interface EventWidgets {
    fun error(error: String) = Unit
    fun show(
        eventWidgetRepositoryCommunication: WidgetRepositoryCommunication
    )
}
