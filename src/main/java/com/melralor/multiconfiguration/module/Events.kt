/*
 * Event names the module reacts to; the controller compares them as strings.
 */
package com.melralor.multiconfiguration.module

internal enum class Events {
    multiconfiguration,
    changePopup,
    changeProfile
}
