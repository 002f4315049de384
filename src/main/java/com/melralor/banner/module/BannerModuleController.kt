/*
 * Banner module controller: it builds the dashboard widget and acts on banner taps according to
 * each banner's urlMode. NAVIGATION fires a deeplink, and EXTERNAL_BROWSER opens the parsed url in
 * an external browser. INTERNAL_BROWSER goes through show, which opens BannerActivity first when
 * another module's activity is current, then hands the banner to the internalWebView template. The
 * repository is created lazily from moduleId on first access.
 */
package com.melralor.banner.module

import android.net.Uri

import com.melralor.banner.module.data.Banner
import com.melralor.banner.module.data.Repository
import com.melralor.banner.module.interfaces.BannerModule
import com.melralor.banner.module.interfaces.BannerTemplate
import com.melralor.banner.module.ui.BannerActivity
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration

class BannerModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), BannerModule {
    /**
     * Holds the context passed in the most recent getMooWidget call.
     */
    private var mooContext: MooContext? = null

    val repository: Repository by lazy {
        Repository(moduleId)
    }

    /**
     * Generics are invariant, so Class<BannerActivity> has to be cast to Class<MooActivity>.
     */
    override fun getActivity(): Class<MooActivity> =
        BannerActivity::class.java as Class<MooActivity>

    private fun show(controllerId: String, data: Banner? = null) {
        // The controller is fetched before any navigation, so both branches push the same
        // instance.
        val controller = getInstanceTemplateController(controllerId)
        // When another module owns the current activity, pushView waits for onCreated so the
        // template is shown inside the newly created BannerActivity.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    pushView(controllerId, controller, data)
                }
            })
        } else
            pushView(controllerId, controller, data)
    }

    private fun pushView(controllerId: String, controller: MooTemplateController, data: Banner? = null) {
        // Only "internalWebView" with non-null data shows anything; every other id does nothing.
        when(controllerId) {
            "internalWebView" -> {
                if (data != null)
                    (controller as BannerTemplate).show(data)
            }
        }
    }

    /**
     * Only the "dashboardWidget" event produces a widget; a fresh widget controller is created on
     * each call.
     */
    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        mooContext = context
        when (event) {
            "dashboardWidget" -> {
                // create a new instance
                val controller = getInstanceWidgetController("dashboardWidget")
                // The context is assigned before getWidget is called.
                controller.context = context
                return controller.getWidget()
            }
        }

        return null
    }

    // BANNER INTERFACE
    override fun bannerDetailViaWidgetClick(data: Banner) {
        // An unrecognised urlMode does nothing.
        when (data.urlMode) {
            "NAVIGATION" -> Router.triggerDeeplink(data.url)
            "EXTERNAL_BROWSER" -> {
                // A null url means no browser is opened.
                data.url?.let {
                    Router.triggerBrowser(
                        BrowserConfigurationBuilder.external(
                            url = Uri.parse(it)
                        ).build()
                    )
                }
            }
            "INTERNAL_BROWSER" -> {
                show("internalWebView", data)
            }
        }
    }

    override fun goToBannerListViaWidgetClick() {
    }
}
