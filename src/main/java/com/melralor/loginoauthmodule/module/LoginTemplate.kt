/*
 * UI contract that shows login from an optional login context.
 */
package com.melralor.loginoauthmodule.module

import com.melralor.loginoauthmodule.module.data.LoginContext

interface LoginTemplate {
    fun showLogin(loginContext: LoginContext?)
}
