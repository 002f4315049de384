/*
 * Wraps a web view fragment whose arguments carry this template's id. On show, the selected
 * service's URL and title are packed into a serializable WebViewEntity in those same arguments,
 * and the fragment is pushed through Navigator. The same fragment instance is reused on every
 * show, so each call replaces the previous entity.
 */
package com.melralor.supportstaff.templates.internalWebView

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.supportstaff.module.MyServiceTemplate
import com.melralor.supportstaff.module.data.SubList

class MyServiceDetailTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration),
    MyServiceTemplate {

    override var view: MooFragment
        protected set

    init {
        val fragment = MooWebViewFragment()
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        fragment.arguments = bundle
        view = fragment
    }

    override fun show(data: SubList) {
        val webViewEntity = WebViewEntity(url = data.serviceUrl, title = data.serviceTitle)

        // These arguments are the bundle set in init; the entity is added only if a bundle is
        // present.
        val bundle = view.arguments
        bundle?.also {
            it.putSerializable("webViewEntity", webViewEntity)
        }

        // Push and show the web view page.
        Navigator.push(view)
    }
}
