/*
 * A WebView that wraps any HTML passed to loadData in a page whose CSS sets a bundled font face
 * and a pixel font size, and that can send http links to an outside app. setStyle fills fontFamily
 * and fontSize, so it has to run before loadData for the style to take effect. openLinksInBrowser
 * is read on each link click, so changing it affects later clicks.
 */
package com.melralor.core.implementations.theme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melralor.core.implementations.Navigator

class MooWebView : WebView {

    init {
        this.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The startsWith check matches both http and https. A VIEW intent is started from
                // Navigator.currentActivity so the system picks the app, and returning true stops
                // this WebView from loading the page itself.
                if (openLinksInBrowser && url != null && url.startsWith("http")) {
                    Navigator.currentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        this.webChromeClient = object : WebChromeClient() {}

        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    val htmlBase = "<html><head><style type=\"text/css\"> %s body { %s %s } </style> </head><body>%s</body></html>"
    val fontFaceCode = "@font-face { font-family: 'MooFont'; src: url(\"%s.ttf\") }"
    val fontFamilyCode = "font-family: 'MooFont';"
    val fontSizeCode = "font-size: %dpx;"

    var fontFamily: String? = null
    var fontSize: Int? = null

    var openLinksInBrowser = false

    fun setStyle(style: MooStyle) {
        // The style's font family is read but a fixed bundled font is used instead
        style.fontFamily
        fontFamily = "Avenir-Medium"
        val styleFontSize = style.fontSize
        if (styleFontSize != null) {
            // A null size keeps whatever fontSize was set before.
            fontSize = styleFontSize.toInt()
        }
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        var fontFaceString = ""
        if (fontFamily != null) {
            fontFaceString = String.format(fontFaceCode, fontFamily)
        }
        var fontSizeString = ""
        if (fontSize != null) {
            fontSizeString = String.format(fontSizeCode, fontSize)
        }
        // The font-family slot is filled only when a @font-face rule was built. With no fontFamily
        // and a fontSize of 16, the body rule becomes "body {  font-size: 16px; }".
        val modifiedData = String.format(htmlBase, fontFaceString, if (fontFaceString.isNullOrBlank()) fontFaceString else fontFamilyCode, fontSizeString, data)
        super.loadDataWithBaseURL("file:///android_asset/fonts/", modifiedData, mimeType, encoding,null)
    }
}
