/*
 * Contract for a module that exposes a single logout action.
 */
package com.melralor.loginoauthmodule.module

interface DevicesModule {
    fun logout()
}
