/*
 * Routes FAQ requests from load events, widget clicks and detail loads to either the list or the
 * detail template. Every entry point goes through show, which looks up the template controller.
 * When the current screen belongs to another module, show first navigates to FaqActivity and
 * pushes the view only once the listener's onCreated fires. Otherwise it pushes the view directly.
 * pushView casts the controller to FaqTemplate and, for details, sends an analytics event carrying
 * the item title before showing the item.
 */
package com.melralor.faq.module

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.faq.module.data.Item
import com.melralor.faq.module.data.Repository
import com.melralor.faq.module.interfaces.FaqModule
import com.melralor.faq.module.interfaces.FaqTemplate
import com.melralor.faq.module.ui.FaqActivity

class FaqModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), FaqModule {

    /**
     * Built on first use and keyed by moduleId.
     */
    val repository: Repository by lazy { Repository(moduleId) }

    override fun load(event: String, context: MooContext?) {

        // Only the "show" event is handled; any other event string does nothing.
        if (event == "show") {
            show(Templates.list.name)
        }
    }

    fun show(templateId: String, data: Item? = null) {

        // Looked up before navigating, so the listener closure captures this controller.
        val templateController = getInstanceTemplateController(templateId)
        // Open the module's own activity first when another module is on screen
        if (Navigator.currentActivity.moduleId != this.moduleId) {
            Navigator.navigateWithActivity(getActivity(), this.moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    // List filter data is cleared only on this cross-module path, so in-module
                    // calls keep their current filters.
                    repository.clearFilterData(Templates.list.name)
                    // The qualified this refers to the controller, not the anonymous listener.
                    this@FaqModuleController.pushView(templateId, templateController, data)
                }
            })

        } else {
            pushView(templateId, templateController, data)
        }
    }

    private fun pushView(templateId: String,
                         templateController: MooTemplateController?,
                         data: Item? = null
    ) {
        // A template id matching neither constant shows nothing.
        when (templateId) {
            Templates.list.name -> {
                (templateController as FaqTemplate).show()
            }
            Templates.detail.name -> {
                // With null data, neither the analytics event nor the detail view happens.
                data?.let {
                    MooAnalytics.sentEvent(MooAnalyticEvent.ACCESS_MODULE, mutableMapOf(MooAnalyticsParams.SERVICE_NAME to it.title))
                    (templateController as FaqTemplate).show(data)
                }

            }

        }
    }

    /**
     * Widens FaqActivity's class to the Class<MooActivity> type the override requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> = FaqActivity::class.java as Class<MooActivity>

    override fun goToFaqListViaWidgetClick() {
        show(Templates.list.name)
    }

    override fun faqDetailViaWidgetClick(data: Item) {
        show(Templates.detail.name, data)
    }

    override fun loadDetail(data: Item) {
        show(Templates.detail.name, data)
    }
}
