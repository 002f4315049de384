/*
 * Opens a web page as a new screen. show builds a fresh MooWebViewFragment tagged with the
 * configuration's id and attaches the url and title as a serializable entity. It then records a
 * VIEW_ITEM analytics event and pushes the fragment through Navigator.
 */
package com.melralor.notifications.templates.browser

import android.os.Bundle
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewEntity
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.notifications.module.BrowserTemplate
import java.util.HashMap

class TemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), BrowserTemplate {
    /**
     * Set once in init to a web view fragment. show never replaces it and pushes its own new
     * fragment instead.
     */
    override var view: MooFragment
        protected set

    init {
        // Initialization of web view fragment
        view = MooWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    override fun show(id: String, url: String, title: String) {
        val fragment = MooWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }

        val entity = MooWebViewEntity(
            id = "",
            title = title,
            url = url,
        )

        // The safe call always finds arguments here, because the apply block above assigned a
        // Bundle, so the entity joins the template id in that same Bundle.
        fragment.arguments?.putSerializable("webViewEntity", entity)

        sendAnalyticsEvent(id, url)
        Navigator.push(fragment)
    }

    private fun sendAnalyticsEvent(id: String, url: String) {
        val map: MutableMap<String, Any> = HashMap()

        map[MooAnalyticsParams.ITEM_ID] = id
        map[MooAnalyticsParams.URL] = url
        // Component id and template id both read viewResources.templateId, so these two params
        // always carry the same value.
        map[MooAnalyticsParams.COMPONENT_ID] = viewResources.templateId
        map[MooAnalyticsParams.MODULE_ID] = viewResources.moduleId
        map[MooAnalyticsParams.MODULE_NAME] = viewResources.getModuleName()
        map[MooAnalyticsParams.TEMPLATE_ID] = viewResources.templateId

        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, map)
    }
}
