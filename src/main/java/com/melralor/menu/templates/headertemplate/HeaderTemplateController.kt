/*
 * Controls the header menu template, building its view and reading options from the template
 * configuration. The profile and notification widgets come from event maps under the 'custom'
 * section, at keys widget1 and widget2. getWidget turns each map into a MooEvent and resolves it
 * through Router. It yields null and logs when the map is missing or resolving fails. openSideMenu
 * requires the module controller to be a MooMenuController.
 */
package com.melralor.menu.templates.headertemplate

import android.view.View
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.menu.MooMenuTemplateController
import com.melralor.menu.module.MooMenuController
import com.melralor.menu.templates.headertemplate.ui.HeaderTemplateView

class HeaderTemplateController(private var configuration: TemplateConfiguration) :MooMenuTemplateController(configuration) {

    override fun getView(): View {
        // Navigator.currentActivity must be set when the view is built, or reading it throws.
        return HeaderTemplateView(Navigator.currentActivity,this).getViewHeaderTemplate()
    }

    fun getProfileWidget(): MooWidget? {
        // If 'custom' is absent or not a map, no lookup is made and null is returned.
        val configuration = configuration.map["custom"] as? Map<String, Any?>
        var widget: MooWidget? = null
        if (configuration != null) {
            val event: Map<String, String>? = configuration.get("widget1") as? Map<String, String>
            widget = getWidget(event)
        }
        return widget
    }

    fun getNotificationWidget(): MooWidget? {
        val configuration = configuration.map["custom"] as? Map<String, Any?>
        var widget: MooWidget? = null
        if (configuration != null) {
            val event: Map<String, String>? = configuration.get("widget2") as? Map<String, String>
            widget = getWidget(event)
        }
        return widget
    }

    fun isOptionsButtonEnabled() : Boolean {
        // Defaults to true: only a Boolean false hides the button, so a missing key or a string
        // such as "false" keeps it shown.
        return configuration.custom?.get("showOptionsButton") as? Boolean ?: true
    }

    private fun getWidget(event: Map<String, String>?): MooWidget? {
        var widget: MooWidget? = null
        if (event != null) {
            // Any exception from building the event or from Router is caught and logged with the
            // event map, leaving the widget null.
            try {
                val widgetEvent = MooEvent(event)
                widget = Router.getWidget(widgetEvent, null)
            } catch (e: Exception) {
                MooLog.e(TAG,"Invalid widget event",e, mapOf(Pair("widget", event)))
            }
        } else {
            MooLog.e(TAG,"Invalid/missing 'widget1' event")
        }
        return widget
    }

    fun openSideMenu() {
        (moduleController as MooMenuController).openSidemenu()
    }

    companion object {
        const val TAG = "HeaderTemplateController"
    }
}
