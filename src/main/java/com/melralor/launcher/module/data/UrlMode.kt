/*
 * Lists four URL modes: internal browser, external browser, navigation, or none.
 */
package com.melralor.launcher.module.data

enum class UrlMode {
    INTERNAL_BROWSER,
    EXTERNAL_BROWSER,
    NAVIGATION,
    NONE
}
