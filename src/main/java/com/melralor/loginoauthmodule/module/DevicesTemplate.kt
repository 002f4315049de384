/*
 * Template contract the controller casts its "devices" template to before calling showDevices.
 */
package com.melralor.loginoauthmodule.module

interface DevicesTemplate {
    fun showDevices()
}
