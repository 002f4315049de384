/*
 * Deprecated mutable data holder for a web view: title, subtitle and URL default to empty strings,
 * and the three hide flags default to false.
 */
package com.melralor.core.ui.components.webView

import com.melralor.core.datasources.MooEntity

@Deprecated("Use MooWebViewEntity instead", replaceWith = ReplaceWith("MooWebViewEntity", "com.melralor.core.ui.components.webView.MooWebViewEntity"))
data class WebViewEntity(
    var title: String = "",
    var subTitle: String = "",
    var url: String = "",
    var hideShareButton: Boolean = false,
    var hideTitle: Boolean = false,
    var hideSubTitle: Boolean = false
): MooEntity {}
