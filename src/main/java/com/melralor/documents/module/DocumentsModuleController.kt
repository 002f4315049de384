/*
 * Routes the documents module's entry points to its screens and supplies the module's repository
 * and activity class. Loading with the "show" event, a widget click and a detail request all pass
 * through show, which either pushes the template's view at once or first starts the module's
 * activity when another module's activity is current. In the latter case the repository's "list"
 * filter data is cleared before the view is pushed. The repository is created lazily from the
 * module id and the sourceId custom setting.
 */
package com.melralor.documents.module

import android.net.Uri
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.module.data.Repository
import com.melralor.documents.module.interfaces.DocumentsModule
import com.melralor.documents.module.interfaces.DocumentsTemplate
import com.melralor.documents.module.ui.DocumentsActivity

class DocumentsModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration),
    DocumentsModule {

    /**
     * Built on first access, so the sourceId setting is read then rather than at construction.
     */
    val repository: Repository by lazy {
        Repository(this.moduleId, getCustomConfiguration<String>(CustomKey.sourceId.name))
    }

    override fun load(event: String, context: MooContext?) {
        if (event == "show") {
            show(Templates.list.name)
        }
    }

    fun show(templateId: String, data: DocumentList? = null) {
        val templateController = getInstanceTemplateController(templateId)
        // When the current activity belongs to another module, the view is pushed only after the
        // new activity reports onCreated.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId = moduleId,
                callback = object : MooActivityListener() {
                    override fun onCreated() {
                        // Runs only on this fresh entry, so earlier "list" filter state is dropped
                        // before the list is shown.
                        repository.clearFilterData("list")
                        pushView(templateId, templateController, data)
                    }
                }
            )
        } else {
            pushView(templateId, templateController, data)
        }
    }

    /**
     * The controller must be a DocumentsTemplate, or the cast throws; a templateId matching
     * neither Templates name does nothing.
     */
    private fun pushView(
        templateId: String,
        templateController: MooTemplateController?,
        data: DocumentList? = null
    ) = when (templateId) {
        Templates.list.name -> {
            (templateController as DocumentsTemplate).show()
        }
        Templates.internalWebView.name -> {
            // With null data the web view is skipped entirely, with no analytics event and no view
            // pushed.
            data?.let {
                MooAnalytics.sentEvent(
                    MooAnalyticEvent.ACCESS_MODULE, mutableMapOf(
                        MooAnalyticsParams.SERVICE_NAME to data.title
                    )
                )
                (templateController as DocumentsTemplate).show(it)
            }
        }
        else -> {
        }
    }

    override fun goToDocumentsListViaWidgetClick() {
        show(Templates.list.name)
    }

    override fun documentsDetailViaWidgetClick(data: DocumentList) {
        show(Templates.internalWebView.name, data)
    }

    override fun loadDetail(data: DocumentList) {
        show(Templates.internalWebView.name, data)
    }

    /**
     * Unchecked cast; a missing custom map or key yields null.
     */
    fun <T> getCustomConfiguration(key: String): T {
        return configuration.custom?.get(key) as T
    }

    /**
     * Unchecked cast to the Class<MooActivity> type that navigation expects.
     */
    override fun getActivity(): Class<MooActivity> {
        return DocumentsActivity::class.java as Class<MooActivity>
    }

    /**
     * The URL string is parsed without checks and handed to the router for an external browser.
     */
    override fun openExternalBrowser(url: String) {
        Router.triggerBrowser(
            BrowserConfigurationBuilder.external(Uri.parse(url))
                .build()
        )
    }
}
