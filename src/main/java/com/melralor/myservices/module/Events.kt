/*
 * Declares an event name matching the "showDetail" string that the controller's load handles.
 */
package com.melralor.myservices.module

internal enum class Events {
    showDetail
}
