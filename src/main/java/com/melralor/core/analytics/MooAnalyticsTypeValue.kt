/*
 * Holds string values for the type of a user interaction, such as a tap or a swipe.
 */
package com.melralor.core.analytics

class MooAnalyticsTypeValue protected constructor() {
    companion object {
        val TAP = "tap"
        val SWIPE = "swipe"
        val SELECT = "select"
        val REFRESH = "refresh"
        val CLOSE = "close"
    }
}
