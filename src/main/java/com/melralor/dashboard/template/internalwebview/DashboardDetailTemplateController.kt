/*
 * Opens a URL as an internal web view page for the dashboard detail template and logs a view-item
 * analytics event. The fragment is built once, with the template id in its arguments. Each show
 * call adds the web view entity to that same bundle, sends the event and then pushes the fragment.
 */
package com.melralor.dashboard.template.internalwebview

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
import com.melralor.dashboard.module.interfaces.DashboardDetailTemplate

class DashboardDetailTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), DashboardDetailTemplate {

    /**
     * The controller builds one fragment and reuses it, so each show call overwrites the
     * "webViewEntity" argument.
     */
    override var view: MooFragment = MooWebViewFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(id: String, url: String, title: String?) {
        // A null title becomes an empty string.
        val entity = MooWebViewEntity(url = url, title = title ?: "", isInternal = true)

        // The entity is stored only if the fragment has an arguments bundle, which the initializer
        // sets.
        view.arguments?.apply {
            putSerializable("webViewEntity", entity)
        }

        sendAnalyticsEvent(id, url)
        Navigator.push(view)
    }

    private fun sendAnalyticsEvent(id: String, url: String) {
        val params: HashMap<String, Any> = HashMap()
        params[MooAnalyticsParams.ITEM_ID] = id
        params[MooAnalyticsParams.URL] = url
        // The same template id is sent under both COMPONENT_ID and TEMPLATE_ID.
        params[MooAnalyticsParams.COMPONENT_ID] = viewResources.templateId
        params[MooAnalyticsParams.MODULE_ID] = viewResources.moduleId
        params[MooAnalyticsParams.MODULE_NAME] = viewResources.getModuleName()
        params[MooAnalyticsParams.TEMPLATE_ID] = viewResources.templateId

        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, params)
    }
}
