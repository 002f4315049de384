/*
 * Turns a template configuration into login and logout screens and routes their actions to the
 * module controller, cast to LoginModule. showLogin and showLogout each build a new fragment whose
 * arguments carry the template id. For login, the arguments also carry values copied from the
 * configuration's custom map, and both screens go out through Navigator.push. The optional support
 * button is parsed once from the custom map at construction. It later decides whether
 * goToHowToLogin opens a URL or deeplink or loads the how-to-login screen.
 */
package com.melralor.loginoauthtemplates.templates.login

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.loginoauthmodule.module.LoginModule
import com.melralor.loginoauthmodule.module.LoginTemplate
import com.melralor.loginoauthmodule.module.LogoutTemplate
import com.melralor.loginoauthmodule.module.data.LoginContext
import com.melralor.loginoauthtemplates.templates.login.android.LoginFragment
import com.melralor.loginoauthtemplates.templates.login.android.LogoutFragment

class LoginOauthTemplateController(val configuration: TemplateConfiguration) :
        MooTemplateController(configuration), LoginTemplate, LogoutTemplate,
        LoginController, LogoutController {

    override var view: MooFragment

    /**
     * Null when the custom map is absent, has no supportButton entry, or that entry is not a map.
     */
    private val supportButton =
        configuration.custom?.get(CustomKey.supportButton.name)?.let { supportButton(it) }

    companion object {
        private const val TAG = "LoginOauthTemplateController"
    }

    init {
        val fragment: MooFragment = LoginFragment()
        val args = Bundle()
        args.putString("templateId", configuration.id)
        fragment.arguments = args
        this.view = fragment
    }

    override fun showLogin(context: LoginContext?) {
        val fragment: MooFragment = LoginFragment()
        val args = Bundle()

        args.putString("templateId", configuration.id)
        fragment.arguments = args

        val url = configuration.custom?.get("url")
        // The as? cast stores null when url is missing or not a string, whereas the keys below are
        // written only when they have the expected type.
        fragment.arguments?.putString("url", url as? String)
        fragment.arguments?.putSerializable("LOGIN_CONTEXT", context)
        val hasScreen = configuration.custom?.get("hasLoginScreen")
        if (hasScreen is Boolean) {
            fragment.arguments?.putBoolean("HAS_SCREEN", hasScreen)
        }

        val clientId = configuration.custom?.get("clientId")
        if (clientId is String) {
            fragment.arguments?.putString("clientId", clientId)
        }

        val scope = configuration.custom?.get("scope")
        if (scope is String) {
            fragment.arguments?.putString("scope", scope)
        }

        val redirectUri = configuration.custom?.get("redirectUri")
        if (redirectUri is String) {
            fragment.arguments?.putString("redirectUri", redirectUri)
        }

        Navigator.push(fragment)
    }

    private fun supportButton(confObject: Any) : SupportButton? {
        val map = confObject as? Map<String, Any?> ?: return null

        // A missing or unknown name falls back to DEFAULT, and matching is case-sensitive. For
        // example, "OPEN_URL" maps to OPEN_URL, but "open_url" gives DEFAULT.
        val action = enumValueOf((map["action"] as String?), SupportButtonAction.DEFAULT)
        val urlMode = enumValueOf((map["urlMode"] as String?), SupportButtonUrlMode.NONE)
        val url = (map["url"] as String?)

        return SupportButton(action = action, urlMode = urlMode, url = url)
    }

    override fun showLogout() {
        val fragment: MooFragment = LogoutFragment()
        val args = Bundle()

        args.putString("templateId", configuration.id)
        fragment.arguments = args

        Navigator.push(fragment)
    }

    override fun logout() {
        (moduleController as LoginModule).logout()
    }

    override fun setOAuthTokens(code: String, contextId: String?) {
        (moduleController as LoginModule).getUserUsingOAuthCode(code, contextId)
    }

    override fun goToHowToLogin() {
        // Only an OPEN_URL action redirects. OPEN_URL with urlMode NONE or with no url does
        // nothing at all, while any other action, or no support button, loads the how-to-login
        // screen.
        if (supportButton?.action == SupportButtonAction.OPEN_URL) {
            when(supportButton.urlMode) {
                SupportButtonUrlMode.INTERNAL_BROWSER -> supportButton.url?.let { (moduleController as LoginModule).openBrowser(it, false) }
                SupportButtonUrlMode.EXTERNAL_BROWSER -> supportButton.url?.let { (moduleController as LoginModule).openBrowser(it, true) }
                SupportButtonUrlMode.NAVIGATION -> supportButton.url?.let { (moduleController as LoginModule).openDeeplink(it) }
                else -> {}
            }
        } else {
            (moduleController as LoginModule).loadHowToLogin()
        }
    }
}
