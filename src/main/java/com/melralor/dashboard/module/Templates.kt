package com.melralor.dashboard.module

/**
 * Template ids of the dashboard module, as named in its configuration.
 */
enum class Templates {
    main,
    internalWebView
}
