package com.melralor.notifications.module

/**
 * Implemented by the "internalWebView" template; ModuleController casts it to this type before
 * calling show.
 */
interface BrowserTemplate {
    fun show(id: String, url: String, title: String)
}
