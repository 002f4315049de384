/*
 * Template hooks for showing a list or web content; both default to doing nothing.
 */
package com.melralor.publicdashboard.module

import com.melralor.core.ui.components.webView.WebViewEntity

interface ListTemplate {
    fun show() {}
    fun show(webViewEntity: WebViewEntity) {}
}
