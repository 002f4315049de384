/*
 * Reads per-widget settings from the module's custom "widgets" map, keyed by event name, and turns
 * an entry into a WidgetData by a JSON round trip. It then either builds a widget for the entry or
 * hands it to RedirectToEvent, which opens a target straight away. RedirectToEvent calls back into
 * this controller through TemplateControllerToModuleContract to open browsers and deep links and
 * to ask for remote data, which goes to the lazily created LauncherRepository.
 */
package com.melralor.launcher.module

import android.net.Uri
import com.google.gson.Gson
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.utils.toJsonObject
import com.melralor.launcher.module.android.LauncherActivity
import com.melralor.launcher.module.data.LauncherRepository
import com.melralor.launcher.module.data.WidgetData

/* Controller for launcher widgets configured under the "widgets" custom configuration key. */

class LauncherModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration),
    TemplateControllerToModuleContract {

    private var mooContext : MooContext? = null
    /**
     * Set by getMooWidget to the last parsed entry and its event key, and overwritten by each
     * later call whose event is configured.
     */
    var widgetData: WidgetData? = null
    var widgetId: String? = null

    override fun load(event: String, context: MooContext?) {
        mooContext = context

        // With no widgets map, or no entry for this event, load does nothing.
        val widgets = getCustomConfiguration<HashMap<String, Any?>>("widgets")
        widgets?.let {
            if (it.containsKey(event)) {
                // The entry is serialised to JSON so Gson can fill WidgetData's fields from its
                // keys.
                val eventDataMap = it[event] as HashMap<String, Any?>?
                val eventDataJson = eventDataMap?.toJsonObject()?.toString()
                val data = Gson().fromJson(eventDataJson, WidgetData::class.java)
                val redirectClass = RedirectToEvent()
                // The event key is passed on as the widget id, which RedirectToEvent later uses to
                // look up the internal browser's title.
                redirectClass.redirect(this, Navigator.currentActivity, data , event, "")
            }
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        val widgets = getCustomConfiguration<HashMap<String, Any?>>("widgets")
        widgets?.let {
            if (it.containsKey(event)) {
                val eventDataMap = it[event] as HashMap<String, Any?>?
                val eventDataJson = eventDataMap?.toJsonObject()?.toString()
                widgetData = Gson().fromJson(eventDataJson, WidgetData::class.java)
                widgetId = event
                // The entry's template id chooses which widget controller builds the returned
                // widget.
                return this.getInstanceWidgetController(widgetData!!.templateId, context).getWidget()
            }
        }
        return null
    }

    private fun <T> getCustomConfiguration(key: String): T? {
        val customConfigurations = configuration.custom
        // Returns null when the module has no custom map or the key is absent.
        return customConfigurations?.get(key) as T?
    }

    override fun openWeb(url: String, title: String) {

        Router.triggerBrowser(BrowserConfigurationBuilder.internal(Uri.parse(url)).addMenuHeaderTitle(title).build())

    }

    override fun openDeepLink(url: String) {
        Router.triggerDeeplink(url)
    }

    override fun openExternalBrowser(url: String) {
        Router.triggerBrowser(BrowserConfigurationBuilder.external(Uri.parse(url)).build())
    }


    override fun getWidgetDataFromAPI(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        widgetData: WidgetData?,
        widgetId: String?,
        forceUpdate: Boolean,
        mooSubjectToken: String?
    ) {
        // With a null widget id or token the repository is not called, so the callback gets
        // neither data nor a failure.
        if (widgetId != null && mooSubjectToken != null) {
            repository.loadWidgetApiData(
                widgetRepositoryCommunication,
                widgetData,
                widgetId,
                forceUpdate,
                mooSubjectToken
            )
        }
    }



    override fun getActivity(): Class<MooActivity> {
        // The cast widens Class<LauncherActivity> to the declared Class<MooActivity>.
        return LauncherActivity::class.java as Class<MooActivity>    }




    /**
     * Built on first use with this module's id, and LauncherActivity hands this same instance to
     * its ViewModel.
     */
    val  repository: LauncherRepository by lazy { LauncherRepository(moduleId) }


}
