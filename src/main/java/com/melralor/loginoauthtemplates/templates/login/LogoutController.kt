/*
 * Declares a single logout action for implementers to provide.
 */
package com.melralor.loginoauthtemplates.templates.login

interface LogoutController {
    fun logout()
}
