/*
 * Declares callbacks for opening a titled web url or a raw uri.
 */
package com.melralor.notifications.templates.list

interface ListController {
    fun openUrl(id: String, url: String, title: String)
    fun openUri(uriString: String)
}
