/*
 * Owns one EventListFragment for the template, created at construction with the template id in its
 * arguments. show stores the requested list type in those arguments and pushes the same fragment.
 * A selected event is handed to the module controller to load its detail.
 */
package com.melralor.event.templates.list

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.templates.ListUiToTemplateContract
import com.melralor.event.templates.list.ui.EventListFragment

class EventListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ListUiToTemplateContract, EventTemplate {

    override var view: MooFragment
    init {
        view = EventListFragment().apply {
            val bundle = Bundle()
            bundle.putString("templateId", configuration.id)
            arguments = bundle
        }
    }

    override fun show(data: String) {
        view.arguments?.putString("listType", data)
        Navigator.push(view)
    }

    /**
     * moduleController must be an EventModule for this cast to succeed, since detail loading is
     * delegated to it.
     */
    override fun selectedEvent(data: EventList) {
        (moduleController as EventModule).loadDetail(data)
    }
}
