package com.melralor.notifications.module

/**
 * Implemented by the "settings" template; ModuleController.showSettings casts to it.
 */
interface SettingsTemplate {
    fun show()
}
