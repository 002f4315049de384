/*
 * Declares the same internal browser call, made by the UI to its template.
 */
package com.melralor.transcript.templates

interface ListUiToTemplateContract {
    fun openInternalBrowser(url: String)
}
