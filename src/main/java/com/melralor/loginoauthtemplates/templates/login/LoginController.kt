/*
 * Declares login actions: exchanging an OAuth code and opening login help.
 */
package com.melralor.loginoauthtemplates.templates.login

interface LoginController {
    fun setOAuthTokens(code: String, contextId: String?)

    fun goToHowToLogin()
}
