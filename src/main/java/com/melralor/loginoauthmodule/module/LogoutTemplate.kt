package com.melralor.loginoauthmodule.module

/**
 * Logout UI interface
 */
interface LogoutTemplate {
    /**
     * Shows the logout UI; no state is passed in.
     */
    fun showLogout()
}
