/*
 * Four URL modes: internal browser, external browser, navigation, or NONE.
 */
package com.melralor.launcherv2.module.data

enum class UrlMode {
    INTERNAL_BROWSER,
    EXTERNAL_BROWSER,
    NAVIGATION,
    NONE
}
