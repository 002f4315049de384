/*
 * Firebase event names that the app's own event names are mapped onto.
 */
package com.melralor.analytics

class FirebaseEvent protected constructor() {
    companion object {
        val SCREEN_VIEW = "screen_view"
        val VIEW_ITEM = "view_item"

    }
}
