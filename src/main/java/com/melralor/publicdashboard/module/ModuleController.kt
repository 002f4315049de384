/*
 * Handles this module's "show" event by fetching the list template and, if another module's
 * activity is current, starting this module's own activity first. In that case the template is
 * shown only from the listener's onCreated callback, so the view is pushed after the new activity
 * exists. Widget, next-module, deeplink and web-link requests are passed straight to Router. A
 * Repository keyed by moduleId is kept here for PublicDashActivity to hand to its view model.
 */
package com.melralor.publicdashboard.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooLink
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.publicdashboard.module.android.PublicDashActivity
import com.melralor.publicdashboard.module.data.Repository

class ModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), ListModule {

    /**
     * Built once per controller; PublicDashActivity reads it through a cast of its controller.
     */
    val repository = Repository(moduleId)

    /**
     * Events other than "show" are ignored.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "show" -> {
                showList(Templates.list.name, context)
            }
        }
    }

    private fun showList(
        templateId: String,
        context: MooContext? = null,
        webViewEntity: WebViewEntity? = null
    ) {
        val templateController = getInstanceTemplateController(templateId)

        // Matching module ids means this module's screen is already current, so the view is pushed
        // at once instead of starting a new activity.
        if (Navigator.currentActivity.moduleId != this.moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        pushView(templateId, templateController, webViewEntity)
                    }
                })
        } else {
            pushView(templateId, templateController, webViewEntity)
        }
    }

    private fun pushView(
        templateId: String,
        templateController: MooTemplateController?,
        webViewEntity: WebViewEntity?
    ) {
        // Template ids other than these two show nothing; internalWebView needs a non-null entity,
        // or the !! throws.
        if (templateId == Templates.list.name) {
            (templateController as ListTemplate).show()
        } else if (templateId == Templates.internalWebView.name) {
            (templateController as ListTemplate).show(webViewEntity!!)
        }
    }

    override fun getWidget(event: MooEvent): MooWidget {
        // Throws if Router returns no widget for the event.
        return Router.getWidget(event, null)!!
    }

    override fun navigateToModule(context: MooContext?) {
        // Does nothing when the configuration has no "nextModule" event.
        configuration.events["nextModule"]?.let {
            Router.triggerEvent(it, context)
        }
    }

    override fun openDeeplink(url: String) {
        Router.triggerDeeplink(url)
    }

    override fun openWeb(url: String, title: String) {
        Router.triggerWebLink(MooLink(url, title))
    }

    /**
     * Navigator starts this class in showList when switching to this module.
     */
    override fun getActivity(): Class<MooActivity> {
        return PublicDashActivity::class.java as Class<MooActivity>
    }
}
