/*
 * Acts as the dashboard module's entry point: load creates a fresh Repository for the module id
 * and, on the "show" event, displays the main template. Templates are displayed through
 * showTemplate, which runs the display lambda at once or, when Navigator requires a start
 * activity, defers it until that activity's listener reports creation. Widgets are built lazily,
 * once, from the configuration's "drawables" entries via Router and then cached. The open methods
 * hand URLs to Router or to the internal web view template.
 */
package com.melralor.dashboard.module

import android.net.Uri
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.dashboard.module.data.Repository
import com.melralor.dashboard.module.interfaces.DashboardDetailTemplate
import com.melralor.dashboard.module.interfaces.DashboardModule
import com.melralor.dashboard.module.interfaces.DashboardTemplate
import com.melralor.dashboard.module.ui.DashboardActivity

class DashboardModuleController(configuration: ModuleConfiguration):MooModuleController(configuration), DashboardModule {

    /**
     * Replaced by a new instance on every load call, so it can only be read after load has run at
     * least once.
     */
    lateinit var repository : Repository

    /**
     * Built on the first getWidgetList call and cached, so later configuration changes do not
     * alter the list.
     */
    private val mWidgetList : List<MooWidget> by lazy {
        createWidgets()
    }

    override fun load(event: String, context: MooContext?) {
        initRepository()

        // Only "show" displays anything; any other event still resets the repository.
        when(event){
            "show" -> {
                showMain()
            }
        }
    }

    private fun initRepository() {
        repository = Repository(this.moduleId)
    }

    private fun getTemplateController(template: Templates): MooTemplateController? {
        return this.getInstanceTemplateController(template.name)
    }

    private fun showTemplate(withActivity : Boolean = true, template: () -> Unit) {
        // With withActivity false, the navigator check is skipped and the template is shown
        // directly.
        if (withActivity && Navigator.requiresModuleStartActivity(this.moduleId)) {
            Navigator.navigateWithActivity(this.getActivity(), this.moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    // Runs from the listener's onCreated callback, so the template is shown only
                    // once the started activity has been created.
                    template()
                }
            })
        } else {
            template()
        }
    }

    private fun showMain() {
        val templateController = this.getTemplateController(Templates.main)
        this.showTemplate {
            (templateController as DashboardTemplate).show()
        }
    }

    private fun showInternalBrowser(id: String? = null, url: String? = null, title: String? = null): Boolean {
        val templateController = this.getTemplateController(Templates.internalWebView)
        // Returns false and shows nothing when id or url is null; title may stay null.
        return if (id != null && url != null) {
            this.showTemplate {
                (templateController as DashboardDetailTemplate).show(id, url, title)
            }
            true
        } else {
            false
        }
    }

    // Builds a widget for each "drawables" entry of the module's custom configuration
    private fun createWidgets() : List<MooWidget>{
        val mActions = mutableListOf<MooWidget>()
        val custom = configuration.custom
        val drawables = custom?.get("drawables") as List<*>?
        drawables?.let {
            if(it.isNotEmpty()) {
                // Each entry is cast to a string map; entries for which Router returns no widget
                // are dropped, so three drawables with one unresolved yield two widgets.
                it.map {
                    val event = MooEvent(it as Map<String, String>)
                    val widget = Router.getWidget(event, null)
                    widget?.let { mActions.add(it) }
                }
            }
        }
        return mActions
    }

    override fun getWidgetList(): List<MooWidget> = mWidgetList

    override fun openDeepLink(url: String): Boolean {
        Router.triggerDeeplink(url)
        // Reports true regardless of what Router does with the link.
        return true
    }

    override fun openWeb(id: String, url: String, title: String?): Boolean {
        return this.showInternalBrowser(id, url, title)
    }

    override fun openExternalBrowser(url: String): Boolean {
        val uri = Uri.parse(url)
        val config = BrowserConfigurationBuilder.external(uri).build()
        Router.triggerBrowser(config)
        return true
    }

    override fun getActivity(): Class<MooActivity> {
        // Unchecked cast that fits DashboardActivity to the Class<MooActivity> return type.
        return DashboardActivity::class.java as Class<MooActivity>
    }

    override fun navigateTo(scheme: String) {

    }
}
