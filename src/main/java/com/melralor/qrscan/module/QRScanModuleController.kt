/*
 * Routes this module's entry points (load events, widget taps, screen reloads, in-app web views
 * and external links) to its screens. Each screen request first fetches a template controller by
 * id, then checks whether the current activity belongs to this module. If not, it opens
 * QRScanActivity through Navigator and shows the template only once onCreated fires; otherwise it
 * shows it at once. Template controllers are cast to QrScanTemplate, so the ids used here must
 * resolve to that type.
 */
package com.melralor.qrscan.module

import android.net.Uri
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
import com.melralor.qrscan.module.data.Repository
import com.melralor.qrscan.module.interfaces.QrScanModule
import com.melralor.qrscan.module.interfaces.QrScanTemplate
import com.melralor.qrscan.module.ui.QRScanActivity

class QRScanModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), QrScanModule {

    /**
     * Built on first access with this module's id, then reused for the controller's lifetime.
     */
    val repository by lazy {
        Repository(this.moduleId)
    }

    /**
     * Only the "show" event does anything; every other event is ignored.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "show" -> {
                showView("list")
            }
        }
    }

    private fun showView(templateId: String) {
        val templateController = getInstanceTemplateController(templateId)
        val current = Navigator.currentActivity
        // When another module's activity is current, the push waits until this module's activity
        // reports onCreated.
        if(current.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object: MooActivityListener() {
                override fun onCreated() {
                    pushView(templateId, templateController)
                }
            })
        } else {
            pushView(templateId, templateController)
        }
    }

    /**
     * Only the "list" id is handled; any other id pushes nothing, and a null controller fails the
     * cast and throws.
     */
    private fun pushView(templateId: String, templateController: MooTemplateController?) {
        when (templateId) {
            "list" -> {
                (templateController as QrScanTemplate).show()
            }
        }
    }

    /**
     * Reopens the "list" template, switching to this module's activity first when needed.
     */
    override fun reloadScreen() {
        val controller = getInstanceTemplateController("list")
        val current = Navigator.currentActivity
        if(current.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object: MooActivityListener() {
                override fun onCreated() {
                    (controller as QrScanTemplate).show()
                }
            })
        } else {
            (controller as QrScanTemplate).show()
        }
    }

    /**
     * Uses the "internalWebView" template and passes the title and URL to its show overload, with
     * the same deferral as showView.
     */
    override fun loadInternalWebview(title: String, url: String) {
        val controller = getInstanceTemplateController("internalWebView")
        val current = Navigator.currentActivity
        if(current.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object: MooActivityListener() {
                override fun onCreated() {
                    (controller as QrScanTemplate).show(title, url)
                }
            })
        } else {
            (controller as QrScanTemplate).show(title, url)
        }
    }

    /**
     * Only the "dashboardWidget" event yields a widget; every other event returns null.
     */
    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        if (event == "dashboardWidget") {
            return getInstanceWidgetController("dashboardWidget").getWidget()
        }
        return null
    }

    /**
     * Same flow as reloadScreen: the "list" template is shown, after switching activities if this
     * module is not current.
     */
    override fun loadQrScanFromWidget() {
        val controller = getInstanceTemplateController("list")
        val current = Navigator.currentActivity
        if(current.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId, object: MooActivityListener() {
                override fun onCreated() {
                    (controller as QrScanTemplate).show()
                }
            })
        } else {
            (controller as QrScanTemplate).show()
        }
    }

    /**
     * Unlike the screen methods, this does no activity check and hands the parsed URL to Router as
     * an external browser configuration.
     */
    override fun openExternalBrowser(url: String) {
        Router.triggerBrowser(
            BrowserConfigurationBuilder
                .external(Uri.parse(url))
                .build()
        )
    }

    /**
     * Navigator receives this class when switching to the module; the unchecked cast presents
     * QRScanActivity as Class<MooActivity>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return QRScanActivity::class.java as Class<MooActivity>
    }
}
