/*
 * Callbacks from the list UI to its template; both default to no-ops.
 */
package com.melralor.qrscan.templates

interface ListUiToTemplateContract {
    fun urlScanned(title: String, url: String) {}

    fun openExternalBrowser(url: String) {}

}
