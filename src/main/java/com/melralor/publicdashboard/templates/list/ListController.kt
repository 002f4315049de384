package com.melralor.publicdashboard.templates.list

/**
 * What the list screen asks of its template controller.
 */
interface ListController {
    fun navigateToModule()
    fun openWeb(url: String, title: String)
    fun openDeeplink(url: String)
}
