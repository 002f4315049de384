/*
 * Distinguishes opening content in an in-app browser from the system one.
 */
package com.melralor.core.ui.components.browser

enum class BrowserType {
    INTERNAL, SYSTEM
}
