/*
 * Handles launcher widget events described in the "widgets" map of the module's custom
 * configuration. For load, the event's entry is turned into JSON, parsed into WidgetData with Gson
 * and handed to a new RedirectToEvent together with the current activity. That object then either
 * acts on the data directly or calls back into getWidgetDataFromAPI, which fetches through the
 * repository. getMooWidget parses the same entry, records it in widgetData and widgetId, and
 * builds the widget for its templateId. The open methods pass URLs to Router as web links, deep
 * links or external-browser configurations.
 */
package com.melralor.launcherv2.module

import android.net.Uri
import com.google.gson.Gson
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLink
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.utils.toJsonObject
import com.melralor.launcherv2.module.android.LauncherActivity
import com.melralor.launcherv2.module.data.LauncherRepository
import com.melralor.launcherv2.module.data.WidgetData

class LauncherModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration), TemplateControllerToModuleContract {

    /**
     * Created on first access and keyed by moduleId; LauncherActivity reads this same instance for
     * its view model.
     */
    val repository by lazy { LauncherRepository(moduleId) }
    private var mooContext: MooContext? = null
    var widgetData: WidgetData? = null
    var widgetId: String? = null

    override fun load(event: String, context: MooContext?) {
        // Kept from the most recent load call only.
        mooContext = context
        val widgetsFromConfig = getCustomConfiguration<HashMap<*, *>?>("widgets")
        if (widgetsFromConfig != null && widgetsFromConfig.containsKey(event)) {

            val widget = widgetsFromConfig[event] as HashMap<String, Any?>?
            val s = (widget?.toJsonObject()).toString()
            val widgetData = Gson().fromJson(s, WidgetData::class.java)
            val currentActivity = Navigator.currentActivity
            // A fresh RedirectToEvent per event keeps that event's dialog, controller and widget
            // id apart from any other redirect still waiting for data.
            RedirectToEvent().redirect(this, currentActivity, widgetData, event)
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        val widgetsFromConfig = getCustomConfiguration<HashMap<*, *>?>("widgets")
        var returnView: MooWidget? = null
        if (widgetsFromConfig != null && widgetsFromConfig.containsKey(event)) {

            val widget = widgetsFromConfig[event] as HashMap<String, Any?>?
            val s = (widget?.toJsonObject()).toString()
            val gson = Gson()
            val w = gson.fromJson(s, WidgetData::class.java)
            val templateType = w.templateId
            // Both fields are overwritten on every matching call, so they describe the last widget
            // requested, not every built widget.
            widgetData = w
            widgetId = event

            val widgetController = getInstanceWidgetController(templateType, context)
            returnView = widgetController.getWidget()
        }
        return returnView
    }

    /**
     * Returns the custom configuration value stored under the given key, or null when there is no
     * custom map or no such key; the cast to T is unchecked.
     */
    private fun <T> getCustomConfiguration(type: String): T? {
        val map: Map<String, Any?>? = configuration.custom
        var obj: Any? = null
        if (map != null) {
            obj = map[type]
        }
        return obj as T ?: null
    }

    override fun getActivity(): Class<MooActivity> {
        return LauncherActivity::class.java as Class<MooActivity>
    }

    override fun openWeb(url: String, title: String) {
        val mooLink = MooLink(url)
        Router.triggerWebLink(mooLink)
    }

    override fun openDeepLink(url: String) {
        Router.triggerDeeplink(url)
    }

    override fun openExternalBrowser(url: String) {
        // The URL is parsed into a Uri and wrapped in an external-browser configuration before
        // routing.
        val cf = BrowserConfigurationBuilder.external(Uri.parse(url)).build()
        Router.triggerBrowser(cf)
    }

    override fun getWidgetDataFromAPI(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetId: String?,
        forceUpdate: Boolean
    ) {
        // With a null widgetId nothing is requested, so the callback is never invoked.
        if (widgetId != null) {
            repository.loadWidgetApiData(
                widgetRepositoryCommunication,
                widgetData,
                widgetId,
                forceUpdate
            )
        }
    }
}
