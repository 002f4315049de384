/*
 * Turns module events into screens. The load method and the widget-click and loadDetail callbacks
 * call show. show gets a template controller and pushes it straight away when this module's
 * activity is already current; otherwise it first navigates to MyServicesActivity and pushes the
 * template once that activity is created. showDetail does not use templates: it passes the service
 * URL from a decoded MyServiceContext to the router's browser. getContext decodes the JSON
 * context, and getMooWidget keeps the latest context and builds the dashboard widget.
 */
package com.melralor.myservices.module

import android.net.Uri
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.jsonNonStrict
import com.melralor.myservices.module.data.MyServiceContext
import com.melralor.myservices.module.data.Repository
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.interfaces.MyServiceModule
import com.melralor.myservices.module.interfaces.MyServiceTemplate
import com.melralor.myservices.module.ui.MyServicesActivity
import kotlinx.serialization.json.JsonElement

class MyServiceModuleController(
    configuration: ModuleConfiguration
) : MooModuleController(configuration),
    MyServiceModule {
    /**
     * Holds the last context passed to getMooWidget; each call replaces it, even with null.
     */
    private var mooContext: MooContext? = null

    /**
     * Built on first access from the module id and the "sourceId" custom setting, which is null
     * when that setting is absent.
     */
    val repository: Repository by lazy {
        Repository(
            moduleId,
            this.getCustomConfiguration<String>("sourceId")
        )
    }

    init {
        registerContext()
    }

    override fun getContext(context: JsonElement, type: String?): BaseContext? {
        // Any decoding failure, such as a missing serviceToken, serviceUrl or urlMode field,
        // returns null instead of throwing; the type argument is not used.
        return try {
            jsonNonStrict.decodeFromJsonElement(MyServiceContext.serializer(), context)
        } catch (e: Exception) {
            null
        }
    }

    override fun load(event: String, context: MooContext?) {
        // Events other than "show" and "showDetail" do nothing; "show" always opens the list
        // template.
        if (event == "show") {
            show("list")
        } else if (event == "showDetail") {
            showDetail(context)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        return MyServicesActivity::class.java as Class<MooActivity>
    }

    override fun openUri(uriString: String) {
        Router.triggerDeeplink(uriString)
    }

    override fun openExternalBrowser(url: String) {
        run {
            Router.triggerBrowser(
                BrowserConfigurationBuilder.external(Uri.parse(url)).build()
            )
        }
    }

    private fun show(templateId: String, subList: SubList? = null) {
        val templateController = getInstanceTemplateController(templateId)
        // When another module's screen is on top, the view can only be pushed after navigation
        // finishes, so the push waits for onCreated.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                this.moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // Filter data for "list" is cleared only on this fresh-activity path, not
                        // when this module's activity is already current.
                        repository.clearFilterData("list")
                        this@MyServiceModuleController.pushView(
                            templateId,
                            templateController,
                            subList
                        )
                    }
                }
            )
        } else {
            this.pushView(templateId, templateController, subList)
        }
    }

    private fun pushView(
        templateId: String,
        templateController: MooTemplateController?,
        subList: SubList? = null
    ) {
        // Both casts assume the controller implements MyServiceTemplate. An internalWebView
        // request with a null subList does nothing, and so does any other template id.
        if (templateId == "list") (templateController as MyServiceTemplate).show()
        else if (templateId == "internalWebView" && subList != null) {
            (templateController as MyServiceTemplate).show(subList)
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        // Stored before the event is checked, so the context is kept even when no widget is
        // returned.
        this.mooContext = context
        if (event == "dashboardWidget") {
            val widgetController = getInstanceWidgetController("dashboardWidget")
            // The context is set on the widget controller before getWidget, so the widget is built
            // with it.
            widgetController.context = context
            return widgetController.getWidget()
        } else {
            return null
        }
    }

    override fun goToMyServiceListViaWidgetClick() {
        show("list")
    }

    /**
     * The widget click and loadDetail open the same internalWebView template with the chosen
     * SubList.
     */
    override fun myServiceDetailViaWidgetClick(data: SubList) {
        show("internalWebView", data)
    }

    override fun loadDetail(data: SubList) {
        show("internalWebView", data)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCustomConfiguration(key: String): T? {
         // Returns null when there is no custom map or no entry for key; the generic cast is
         // unchecked, so a value of another type only fails where the caller uses it.
         return configuration.custom?.get(key) as? T?
    }

    // Opens the service URL in the internal or external browser, depending on the context's URL mode.
    private fun showDetail (context : MooContext?) {
        // Looks up this module's entry by moduleId; a missing entry, or one that is not a
        // MyServiceContext, makes the method do nothing.
        val myServiceContext = context?.get(moduleId) as? MyServiceContext
        if (myServiceContext != null) {
            val urlMode = myServiceContext.urlMode
            // Compares against the UrlModes names as plain strings; any other urlMode value opens
            // nothing.
            when (urlMode) {
                "INTERNAL_BROWSER" -> {
                    // The internal browser gets the module's name as its menu header title.
                    Router.triggerBrowser(
                        BrowserConfigurationBuilder.internal(Uri.parse(myServiceContext.serviceUrl))
                            .addMenuHeaderTitle(
                                MooViewResources(moduleId).getModuleName()
                            ).build()
                    )
                }
                "EXTERNAL_BROWSER" -> {
                    Router.triggerBrowser(
                        BrowserConfigurationBuilder.external(Uri.parse(myServiceContext.serviceUrl))
                            .build()
                    )
                }
            }
        }

    }

}
