package com.melralor.notifications.module

/**
 * Implemented by ModuleController; openUri passes its string straight to Router as a deeplink.
 */
interface ListModule {
    fun showList()
    fun openUri(uriString: String)
    fun openWeb(id: String, url: String, title: String)
}
