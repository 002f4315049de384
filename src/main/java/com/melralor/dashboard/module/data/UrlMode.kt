/*
 * Ways a popup alert's url can be handled, chosen through its urlMode field.
 */
package com.melralor.dashboard.module.data

enum class UrlMode {
    EXTERNAL_BROWSER,
    INTERNAL_BROWSER,
    NAVIGATION,
    NONE
}
