/*
 * Declares the one logout action that a devices screen can request from its template controller.
 */
package com.melralor.loginoauthtemplates.templates.devices

interface DevicesController {
    fun logout()
}
