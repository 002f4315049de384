package com.melralor.welcome.templates.welcome.ui

/**
 * Where a page's text block sits.
 */
enum class POSITION {
    top, center, bottom
}
