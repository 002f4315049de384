/*
 * Opens a banner's url in an in-app web view fragment and logs a view-item analytics event. The
 * fragment is created once at construction and tagged with the template id. Each show call writes
 * a new web view entity into that same arguments bundle, sends analytics, then pushes the fragment
 * through Navigator.
 */
package com.melralor.banner.templates.internalWebView

import android.os.Bundle
import com.melralor.banner.module.data.Banner
import com.melralor.banner.module.interfaces.BannerTemplate
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.core.ui.components.webView.WebViewEntity

class BannerDetailTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration), BannerTemplate{
    override var view: MooFragment

    init {
        // The same fragment instance is reused across show calls, so each call replaces the entity
        // stored by the one before.
        view = MooWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }
    }

    override fun show(data: Banner) {
        // A banner with a null url does nothing: there is no navigation and no analytics event.
        data.url?.let {
            val webViewEntity = WebViewEntity(data.title, "", it, false, false, true)
            // If arguments were null, the entity would not be stored, but the fragment would still
            // be pushed.
            view.arguments?.apply {
                putSerializable("webViewEntity", webViewEntity)
            }
            sendAnalyticsEvent(data)
            Navigator.push(view)
        }
    }

    private fun sendAnalyticsEvent(item: Banner) {
        val analyticsParams = HashMap<String, Any>()
        item.id?.also{
            analyticsParams[MooAnalyticsParams.ITEM_ID] = it
        }
        item.url?.also{
            analyticsParams[MooAnalyticsParams.URL] = it
        }
        // The template id is sent under both COMPONENT_ID and TEMPLATE_ID, while the item id and
        // url are included only when they are non-null.
        analyticsParams[MooAnalyticsParams.COMPONENT_ID] = viewResources.templateId
        analyticsParams[MooAnalyticsParams.MODULE_ID] = viewResources.moduleId
        analyticsParams[MooAnalyticsParams.MODULE_NAME] = viewResources.getModuleName()
        analyticsParams[MooAnalyticsParams.TEMPLATE_ID] = viewResources.templateId
        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM,analyticsParams)
    }
}
