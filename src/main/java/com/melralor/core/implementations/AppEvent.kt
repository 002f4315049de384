/*
 * Closed set of app-wide events: most are data-free signals, while onSessionRequest carries a code
 * and success flag and onBoot an optional Bundle.
 */
package com.melralor.core.implementations

import android.os.Bundle

sealed class AppEvent {

    object onCreate : AppEvent()
    object onStart : AppEvent()
    object onStop : AppEvent()

    object onSessionRefresh : AppEvent()
    object onConfigurationChange : AppEvent()
    object onLanguageChange : AppEvent()
    object onRoleChange : AppEvent()
    data class onSessionRequest(val code: String?, val succeed: Boolean) : AppEvent()

    data class onBoot(val bundle: Bundle?): AppEvent()
    object onLogin : AppEvent()
    object onLogout : AppEvent()



}
