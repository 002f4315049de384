/*
 * Firebase parameter keys that the app's parameter names are mapped onto, plus one user property
 * name.
 */
package com.melralor.analytics

class FirebaseParam protected constructor() {

    companion object {
        val SCREEN_NAME = "screen_name"
        val SCREEN_CLASS = "screen_class"

        val ITEM_ID = "item_id"
        val SOURCE = "source"

        val SEARCH_TERM = "search_term"
        val START_DATE = "start_date"
        val END_DATE = "end_date"

        /**
         * Used only as a user property name, never as an event parameter key.
         */
        val USER_ID = "user"
    }
}
