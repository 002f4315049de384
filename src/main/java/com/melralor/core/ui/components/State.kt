/*
 * Enumerates screen states; compared with ListState it adds DONE and MAINTENANCE.
 */
package com.melralor.core.ui.components

enum class State {
    DONE, ERROR, FETCHING, RETRY, NONE, REFRESHING, EMPTY, MAINTENANCE
}
