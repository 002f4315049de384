/*
 * Operations the OAuth controller exposes: load a template, pass a code to the repository, manage
 * the session and open URLs.
 */
package com.melralor.loginoauthmodule.module

import com.melralor.loginoauthmodule.module.data.UserEntity

interface LoginModule {
    fun loadHowToLogin()
    fun getUserUsingOAuthCode(code: String, contextId: String? = null)
    fun setSession(user: UserEntity)
    fun logout()
    fun openBrowser(urlString: String, external: Boolean): Boolean
    fun openDeeplink(urlString: String): Boolean
}
