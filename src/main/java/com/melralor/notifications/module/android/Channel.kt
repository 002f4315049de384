/*
 * Defines the notification channels this module posts to, each with its Android channel id.
 */
package com.melralor.notifications.module.android

enum class Channel(val id: String) {
    PUSH("push"),
    PORTAL("portal")
}
