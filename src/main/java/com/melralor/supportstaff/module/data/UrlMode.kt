/*
 * Enumerates the ways a URL can be opened, including NONE.
 */
package com.melralor.supportstaff.module.data

enum class UrlMode {
    INTERNAL_BROWSER,
    NAVIGATION,
    EXTERNAL_BROWSER,
    INTERNAL_MODULE,
    NONE
}
