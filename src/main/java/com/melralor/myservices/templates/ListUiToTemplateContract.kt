/*
 * Callbacks from list UI to its template: service selection, browser and URI opening.
 */
package com.melralor.myservices.templates

import com.melralor.myservices.module.data.SubList

interface ListUiToTemplateContract {
    fun selectedMyService(data: SubList) {}
    fun openExternalBrowser(url: String)
    fun openUri(uriString: String)
}
