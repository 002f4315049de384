/*
 * Template ids; pushView compares them by their name strings.
 */
package com.melralor.publicdashboard.module

enum class Templates {
    list, internalWebView
}
