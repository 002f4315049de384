package com.melralor.core.browser

import com.melralor.core.ui.components.browser.BrowserType

/**
 * What Router.triggerBrowser opens: an InternalConfiguration or an ExternalConfiguration, both
 * built through BrowserConfigurationBuilder.
 */
interface BrowserConfiguration {
    val type: BrowserType
}
