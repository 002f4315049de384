package com.melralor.core.ui.components.webView

import java.io.Serializable

/**
 * Arguments of MooWebViewFragment (key "webViewEntity"). Inline html wins over url.
 */
data class MooWebViewEntity(
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var url: String? = null,
    var hideShareButton: Boolean = false,
    var hideTitle: Boolean = false,
    var hideSubTitle: Boolean = false,
    var html: String? = null,
    var isInternal: Boolean = false
) : Serializable
