/*
 * Lists the two URL modes, matching the strings that showDetail compares.
 */
package com.melralor.myservices.module

internal enum class UrlModes {
    INTERNAL_BROWSER,
    EXTERNAL_BROWSER
}
