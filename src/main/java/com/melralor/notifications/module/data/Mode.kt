package com.melralor.notifications.module.data

import kotlinx.serialization.Serializable

/**
 * How a notification's url opens: not at all, as an app deep link, or in the in-app browser.
 */
@Serializable
enum class Mode {
    NONE, NAVIGATION, INTERNAL_BROWSER
}
