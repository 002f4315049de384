/*
 * Routes module work by configured module id: each entry point looks the module up in
 * ConfigurationManager, obtains its controller from a single ControllerPool, gives it the shared
 * MooFactory, and forwards the call (load, check, request, widget, context). The pool and factory
 * live for the whole process and are shared by every call. Logout, deep links and the browser are
 * passed straight to their own singletons.
 */
package com.melralor.core.implementations

import com.melralor.core.browser.BrowserConfiguration
import com.melralor.core.browser.MooBrowser
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.menu.MooSideBarMenuComunication
import com.melralor.core.menu.MooSideBarMenuController
import com.melralor.core.publicinterfaces.MooModuleDelegation
import com.melralor.core.publicinterfaces.MooNotification
import com.melralor.core.publicinterfaces.MooSessionManager
import com.melralor.core.ui.components.ListState
import kotlinx.serialization.json.JsonElement

object Router {

    private val factory = MooFactory()
    private var pool = ControllerPool(factory)
    private const val TAG = "MooRouter"

    fun startLogin(moduleId: String, component: MooSessionManager): MooSessionManager {
        // Clearing the pool first means the login flow gets its controller from an emptied pool;
        // an unknown module id throws on the non-null assertion, and a controller that is not a
        // MooModuleDelegation throws on the cast.
        pool.clearControllers()
        val module = ConfigurationManager.getModule(moduleId)!!
        return (pool.getControllerAndAddToPool(module,
        ) as MooModuleDelegation).startDelegateFrom(component)
    }

    /**
     * Loads no event; it only returns the pooled controller with the shared factory set, and
     * throws if the module id is not configured.
     */
    fun startPlugin(moduleId: String): MooModuleController {
        val module = ConfigurationManager.getModule(moduleId)!!
        return pool.getControllerAndAddToPool(module,
        ).apply { factory = this@Router.factory }
    }

    fun start(withHome: Boolean = false) {
        startWithResult(withHome)
    }

    /**
     * Returns false only when the chosen start event's module is not configured; the menu is wired
     * first, or cleared to null when no menu module is set.
     */
    fun startWithResult(withHome: Boolean = false): Boolean {
        ConfigurationManager.menu?.let {
            // The menu module is built by a separate Factory instance, not taken from the pool,
            // and must be a MooSideBarMenuComunication or the cast throws.
            val menu = Factory().getModule(ConfigurationManager.getModule(it)!!) as MooSideBarMenuComunication
            MooSideBarMenuController.setMoMenuCommunication(menu)
        } ?: kotlin.run {
            MooSideBarMenuController.setMoMenuCommunication(null)
        }
        // Set before the start event is triggered, so it is already true while that event loads.
        Navigator.cleanBackStack = true
        pool.cleanWeakControllers()
        // With withHome true and no home module, this falls back to the first module, the same
        // event as withHome false.
        val event = if (withHome) {
            ConfigurationManager.homeModule() ?: ConfigurationManager.firstModule()
        } else {
            ConfigurationManager.firstModule()
        }
        return triggerEventWithResult(event)
    }

    fun triggerEvent(event: MooEvent, context: MooContext? = null) {
        triggerEventWithResult(event, context)
    }

    /**
     * True means only that load was called; the load's own outcome is not inspected, and false
     * means the module id was not configured.
     */
    fun triggerEventWithResult(event: MooEvent, context: MooContext? = null): Boolean {
        val module = ConfigurationManager.getModule(event.moduleId)
        module?.also {
            pool.getControllerAndAddToPool(module)
                .apply { factory = this@Router.factory }
                .load(event.eventId, context)
            return true
        }
        return false
    }

    /**
     * Unlike triggerEventWithResult, the result here is the controller's own eventCheck answer.
     */
    fun triggerEventCheck(event: MooEvent, context: MooContext? = null): Boolean {
        val module = ConfigurationManager.getModule(event.moduleId)
        module?.also {
            return pool.getControllerAndAddToPool(module)
                .apply { factory = this@Router.factory }
                .eventCheck(event.eventId, context)
        }
        return false
    }

    fun triggerRequest(
        event: MooEvent,
        context: MooContext?,
        callback: (components: MooContext) -> Unit
    ) {
        // Unlike triggerEventWithResult, an unknown module id throws here rather than returning
        // false; the same holds for triggerSubjectRequest and getWidget.
        pool.getControllerAndAddToPool(ConfigurationManager.getModule(event.moduleId)!!)
            .apply { factory = this@Router.factory }
            .request(event.eventId, context, callback)
    }

    fun triggerSubjectRequest(
        event: MooEvent,
        callback: (components: List<SubjectContext>, status: ListState) -> Unit
    ) {
        pool.getControllerAndAddToPool(ConfigurationManager.getModule(event.moduleId)!!)
            .apply { factory = this@Router.factory }
            .subjectRequest(event.eventId, callback)
    }

    fun getWidget(event: MooEvent, context: MooContext?): MooWidget? {
        return pool.getControllerAndAddToPool(ConfigurationManager.getModule(event.moduleId)!!)
            .apply { factory = this@Router.factory }
            .getMooWidget(event.eventId, context)
    }

    /**
     * Returns null when the module id is not configured.
     */
    fun getContext(moduleId: String, type: String?, context: JsonElement): BaseContext? {
        return ConfigurationManager.getModule(moduleId)?.let {
            pool.getControllerAndAddToPool(it)
                .apply { factory = this@Router.factory }
                .getContext(context, type)
        }
    }

    fun triggerLogout() {
        MooApplication.sessionManager.logout()
    }

    fun triggerLogout(forced: Boolean) {
        MooApplication.sessionManager.logout(forced)
    }

    fun triggerDeeplink(uriString: String?) {
        MooDeeplink.navigation(uriString)
    }

    fun triggerDeeplinkWithResult(uriString: String?): Boolean {
        return MooDeeplink.navigation(uriString)
    }

    @Deprecated(
        "Use triggerBrowser() instead",
        ReplaceWith(
            expression = "Router.triggerBrowser(configuration)",
            imports = arrayOf("com.melralor.core.implementations.Router")
        )
    )
    fun triggerWebLink(link: MooLink) {
        MooBrowser.openInternal(link)
    }

    fun triggerBrowser(configuration: BrowserConfiguration) = MooBrowser.open(configuration)

    /**
     * Reads the pool through getController instead of getControllerAndAddToPool, and does not
     * assign the shared factory; returns null when the pool has no controller for this id.
     */
    fun getInstance(moduleId: String): MooModuleController? {
        return pool.getController(moduleId)
    }

    fun getOrCreateInstance(moduleId: String): MooModuleController? {
        return ConfigurationManager.getModule(moduleId)?.let {
            pool.getControllerAndAddToPool(it)
                .apply { factory = this@Router.factory }
        }
    }

    fun triggerNotifications(event: MooEvent, notification: MooNotification) {
    }

    /**
     * Null either when the pool has no controller for the module or when that controller has no
     * template with this id.
     */
    fun getTemplateInstance(moduleId: String, templateId: String): MooTemplateController? {
        return pool.getController(moduleId)?.templates?.get(templateId)
    }
}
