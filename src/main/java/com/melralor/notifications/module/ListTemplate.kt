package com.melralor.notifications.module

/**
 * Implemented by the "list" template; ModuleController.showList casts to it.
 */
interface ListTemplate {
    fun show()
}
