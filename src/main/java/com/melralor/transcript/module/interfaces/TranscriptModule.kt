/*
 * Declares the one action of opening a url in the internal browser.
 */
package com.melralor.transcript.module.interfaces

interface TranscriptModule {
    fun openInternalBrowser(url: String)
}
