package com.melralor.notifications.widgets.header

/**
 * What the header view asks of its controller: open the notification list.
 */
interface HeaderController {
    fun showList()
}
