/*
 * Drives a list template: init builds a ListFragment tagged with the template id. show() adds the
 * module's "getSubject" event to that fragment's arguments when one exists and pushes it, and the
 * remaining methods forward widget requests and navigation to the module controller. Those
 * forwards cast moduleController, so each expects it to be a ListModule or a ModuleController and
 * throws ClassCastException otherwise.
 */
package com.melralor.publicdashboard.templates.list

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.ui.components.webView.WebViewEntity
import com.melralor.publicdashboard.module.ListModule
import com.melralor.publicdashboard.module.ListTemplate
import com.melralor.publicdashboard.module.ModuleController
import com.melralor.publicdashboard.templates.list.android.ListFragment

class TemplateController(configuration: TemplateConfiguration)
    : MooTemplateController(configuration), ListTemplate, ListController {

    override var view: MooFragment
        protected set
    init {
        view = ListFragment().apply {
            arguments = Bundle().apply {
                this.putString(
                    "templateId",
                    configuration.id
                )
            }
        }
    }

    /**
     * Defers to ListTemplate's default rather than opening the entity here.
     */
    override fun show(entity: WebViewEntity) {
        super<ListTemplate>.show(entity)
    }

    override fun show() {
        // Only a present event is written, so an absent one leaves any value from an earlier
        // show() in the same Bundle.
        moduleController.configuration.events["getSubject"]?.let {
            view.arguments?.putSerializable("getSubject", it)
        }
        Navigator.push(view as Fragment)
    }

    fun getWidget(event: MooEvent): MooWidget {
        return (moduleController as ListModule).getWidget(event)
    }

    override fun navigateToModule() {
        (moduleController as ModuleController).navigateToModule(context)
    }

    override fun openWeb(url: String, title: String) {
        (moduleController as ModuleController).openWeb(url, title)
    }

    override fun openDeeplink(url: String) {
        (moduleController as ModuleController).openDeeplink(url)
    }
}
