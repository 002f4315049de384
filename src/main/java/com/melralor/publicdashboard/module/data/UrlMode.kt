package com.melralor.publicdashboard.module.data

/**
 * How a banner's url opens.
 */
enum class UrlMode {
    EXTERNAL_BROWSER,
    INTERNAL_BROWSER,
    NAVIGATION,
    NONE
}
