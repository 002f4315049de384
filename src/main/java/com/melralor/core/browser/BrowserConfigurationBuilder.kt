/*
 * Starts builders for internal configurations from a URI or HTML, or external ones from a URI.
 */
package com.melralor.core.browser

import android.net.Uri

object BrowserConfigurationBuilder {
    fun internal(url: Uri) = InternalConfiguration.Builder(url)
    fun internal(html: String) = InternalConfiguration.Builder(html)
    fun external(url: Uri) = ExternalConfiguration.Builder(url)
}
