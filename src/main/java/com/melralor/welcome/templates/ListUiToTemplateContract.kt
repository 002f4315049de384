package com.melralor.welcome.templates

/**
 * What the welcome screen's button asks of its template controller.
 */
interface ListUiToTemplateContract {
    fun skip()
    fun nextScreen()
}
