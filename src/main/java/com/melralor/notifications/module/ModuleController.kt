package com.melralor.notifications.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.publicinterfaces.MooAppListener
import com.melralor.notifications.module.android.NotificationsActivity
import com.melralor.notifications.module.data.Repository

/**
 * @suppress
 */
class ModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), ListModule {

    /**
     * Navigating to this activity makes Navigator report this module as current, which
     * showSettings and showWeb check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> = NotificationsActivity::class.java as Class<MooActivity>

    override fun getPlugin(): MooAppListener {
        // Every call builds a new PluginController, and all of them share this single repository.
        return PluginController(moduleId, repository)
    }

    val repository = Repository(moduleId)

    /**
     * Only "settingsNotifications" is handled here; any other event is ignored.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "settingsNotifications" -> showSettings(context)
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        // Only "widget" produces a widget; every other event returns null.
        return when (event) {
            "widget" -> getInstanceWidgetController("widget").getWidget()
            else -> null
        }
    }

    override fun showList() {
        // A cached "list" controller is reused when present. The cast throws ClassCastException if
        // the template is not a ListTemplate.
        val listController = templates["list"] ?: getInstanceTemplateController("list")
        (listController as ListTemplate).show()
    }

    private fun showSettings(context: MooContext?) {
        val settings = templates["settings"] ?: getInstanceTemplateController("settings", context)
        // If another module's activity is in front, show waits for onCreated of
        // NotificationsActivity. Otherwise it runs at once.
        if (Navigator.currentActivity.moduleId != this.moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (settings as SettingsTemplate).show()
                }
            })
        } else {
            (settings as SettingsTemplate).show()
        }
    }

    private fun showWeb(id: String, url: String, title: String) {
        val web = templates["internalWebView"] ?: getInstanceTemplateController("internalWebView")
        // This follows the same rule as showSettings: show after navigation when another module is
        // current, otherwise show directly.
        if (Navigator.currentActivity.moduleId != this.moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    (web as BrowserTemplate).show(id, url, title)
                }
            })
        } else {
            (web as BrowserTemplate).show(id, url, title)
        }
    }

    override fun openUri(uriString: String) {
        Router.triggerDeeplink(uriString)
    }

    override fun openWeb(id: String, url: String, title: String) {
        showWeb(id, url, title)
    }
}
