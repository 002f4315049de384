/*
 * Routes module events to template controllers and sends session work to a LoginSession. Each
 * screen is shown the same way: the template controller is fetched first. If Navigator reports
 * that the module's activity must be started, the show call waits for that activity's onCreated;
 * otherwise it runs at once. Session calls read the session manager from MooApplication on each
 * use, and that cast fails unless the app's manager is a LoginSession.
 */
package com.melralor.loginoauthmodule.module

import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.publicinterfaces.MooModuleDelegation
import com.melralor.core.publicinterfaces.MooSessionManager
import com.melralor.core.utils.jsonNonStrict
import com.melralor.core.utils.toUri
import com.melralor.loginoauthmodule.module.android.LoginOauthActivity
import com.melralor.loginoauthmodule.module.data.LoginContext
import com.melralor.loginoauthmodule.module.data.LoginOauthRepository
import com.melralor.loginoauthmodule.module.data.UserEntity

import kotlinx.serialization.json.JsonElement

class LoginOauthModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), MooModuleDelegation, LoginModule {
    /**
     * The app's session manager, made by startDelegateFrom. Read from the app, because the router
     * drops its weak controllers on every start and then makes a new controller for this module.
     */
    private val sessionManager: LoginSession
        get() = MooApplication.sessionManager as LoginSession
    /**
     * Built on first use with this module's id, then reused by later calls on the same controller.
     */
    val repository by lazy { LoginOauthRepository(moduleId) }

    init {
        registerContext()
    }


    //region MooModuleDelegation
    override fun startDelegateFrom(component: Any): MooSessionManager {
        // Fails with a cast exception unless component is a MooSessionManager; the returned
        // LoginSession wraps it together with this controller.
        return LoginSession(component as MooSessionManager, this)
    }

    //endregion

    override fun getContext(context: JsonElement, type: String?): BaseContext? =
        try {
            // The type argument is ignored. Any decoding exception, such as a missing required
            // field, gives null instead of propagating.
            jsonNonStrict.decodeFromJsonElement(LoginContext.serializer(), context)
        } catch (e: Exception) {
            null
        }

    /**
     * "login" and "show" both open the login screen, so load("show", ctx) runs loginTemplate(ctx).
     * Unknown events do nothing.
     */
    override fun load(event: String, context: MooContext?) = when (event) {
        Events.login.name,
        "show" -> loginTemplate(context)

        Events.logout.name -> logoutTemplate(context)
        "settingsMyDevices" -> showDevices()

        else -> {}
    }

    override fun getActivity(): Class<MooActivity> =
        LoginOauthActivity::class.java as Class<MooActivity>


    private fun loginTemplate(context: MooContext?) {
        val controller = getInstanceTemplateController("login", context)
        // Shadows the parameter. Null when the MooContext is null, lacks this module's entry, or
        // holds another context type; showLogin gets that null.
        val context = context?.get(moduleId) as? LoginContext
        // The template cannot be shown until the activity exists, so the call is deferred to
        // onCreated.
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (controller as LoginTemplate).showLogin(context)
                }
            })
        } else {
            (controller as LoginTemplate).showLogin(context)
        }
    }

    private fun logoutTemplate(context: MooContext?) {
        // The context only selects the template controller; showLogout takes no argument.
        val controller = getInstanceTemplateController("logout", context)
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (controller as LogoutTemplate).showLogout()
                }
            })
        } else {
            (controller as LogoutTemplate).showLogout()
        }
    }

    private fun howToLoginTemplate() {
        // Takes no context, unlike the login and logout screens.
        val controller = getInstanceTemplateController("howtologin")
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (controller as HowToLoginTemplate).show()
                }
            })
        } else {
            (controller as HowToLoginTemplate).show()
        }
    }

    override fun loadHowToLogin() = howToLoginTemplate()

    override fun getUserUsingOAuthCode(code: String, contextId: String?) {
        // Sends the session manager as it is read at call time, together with the code and the
        // optional context id.
        repository.getUserData(code, contextId, sessionManager)
    }

    override fun setSession(user: UserEntity) {
        sessionManager.setSession(user)
    }

    override fun logout() {
        sessionManager.removeSession()
    }

    fun navigateToChangeRole() {
        // If the module configuration has no "loadMultiprofile" event, the method does nothing.
        val moduleLoadEvent = configuration.events["loadMultiprofile"]
        if (moduleLoadEvent != null) {
            Router.triggerEvent(moduleLoadEvent)
        }
    }


    private fun showDevices() {
        // Follows the same fetch-then-maybe-start-activity order as the other screens.
        val devices = getInstanceTemplateController("devices")
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (devices as DevicesTemplate).showDevices()
                }
            })
        } else {
            (devices as DevicesTemplate).showDevices()
        }
    }

    override fun openBrowser(urlString: String, external: Boolean): Boolean {
        // Returns false early, without triggering the browser, when the string cannot be turned
        // into a Uri.
        val uri = (urlString.toUri() ?: return false)
        // external picks the builder: true uses external(uri), and false uses internal(uri).
        val config = if (external) {
            BrowserConfigurationBuilder.external(uri).build()
        } else {
            BrowserConfigurationBuilder.internal(uri).build()
        }
        Router.triggerBrowser(config)
        // True means a browser request was triggered, not that a page opened.
        return true
    }

    override fun openDeeplink(urlString: String): Boolean {
        // The string is passed on unchecked, and the method returns true in every case.
        Router.triggerDeeplink(urlString)
        return true
    }

}
