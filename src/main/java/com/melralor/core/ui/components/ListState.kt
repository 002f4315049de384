/*
 * Enumerates the loading and outcome states a list-style component can be in.
 */
package com.melralor.core.ui.components

enum class ListState {
    NONE, FETCHING, REFRESHING, RETRY, EMPTY, ERROR
}
