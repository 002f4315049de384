/*
 * Shows a template as a web view: init builds a MooWebViewFragment whose arguments carry the
 * template id. show(webViewEntity) adds the entity to those same arguments and then pushes the
 * fragment through Navigator, while the no-argument show defers to ListTemplate's default
 * implementation.
 */
package com.melralor.publicdashboard.templates.internalWebView

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.MooWebViewFragment
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.publicdashboard.module.ListTemplate

class PublicDashBoardTemplateController(
    configuration: TemplateConfiguration
) : MooTemplateController(configuration) , ListTemplate{

    override var view: MooFragment
        protected set

    init {
        view = MooWebViewFragment().apply {
            arguments = Bundle().apply {
                this.putString(
                    "templateId",
                    configuration.id
                )
            }
        }
    }
    override fun show() {
        super<ListTemplate>.show()
    }

    override fun show(webViewEntity: WebViewEntity) {
        // If arguments were ever null, the entity is skipped, yet the fragment is still pushed.
        view.arguments?.putSerializable("webViewEntity",webViewEntity)
        Navigator.push(view as Fragment)
    }

}
