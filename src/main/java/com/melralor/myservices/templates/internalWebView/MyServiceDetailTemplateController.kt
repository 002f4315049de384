/*
 * Shows one service's detail in a web view screen and logs a view-item analytics event. The
 * fragment is built once, with the template id in its arguments. Each show(data) call writes a web
 * view entity built from the service's title, url and html into that same bundle, sends the event,
 * then pushes the fragment through Navigator. The no-argument show only runs the empty default
 * from MyServiceTemplate.
 */
package com.melralor.myservices.templates.internalWebView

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
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.interfaces.MyServiceTemplate

class MyServiceDetailTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), MyServiceTemplate {

    override var view: MooFragment = MooWebViewFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show() {
        super<MyServiceTemplate>.show()
    }

    override fun show(data: SubList) {
        val webViewEntity = MooWebViewEntity(
            title = data.serviceTitle,
            url = data.serviceUrl,
            html = data.serviceHtml
        )
        // Because the fragment and its bundle are reused, this replaces the entity left by any
        // earlier call.
        view.arguments?.putSerializable("webViewEntity",
            webViewEntity
        )
        sendAnalyticsEvent(data)
        Navigator.push(view)
    }

    private fun sendAnalyticsEvent(service: SubList) {
        // A null id or url is left out of the map.
        val params = hashMapOf<String, Any>()
        service.id?.let {
            params[MooAnalyticsParams.ITEM_ID] = it
        }
        // Unlike id and url, serviceName is put in without a null check.
        params[MooAnalyticsParams.ITEM_NAME] = service.serviceName
        service.serviceUrl?.let {
            params[MooAnalyticsParams.URL] = it
        }
        // The template id is sent twice, under both the component id key and the template id key.
        params[MooAnalyticsParams.COMPONENT_ID] = viewResources.templateId
        params[MooAnalyticsParams.MODULE_ID] = viewResources.moduleId
        params[MooAnalyticsParams.MODULE_NAME] = viewResources.getModuleName()
        params[MooAnalyticsParams.TEMPLATE_ID] = viewResources.templateId

        MooAnalytics.sendEvent(MooAnalyticEvent.VIEW_ITEM, params)
    }
}
