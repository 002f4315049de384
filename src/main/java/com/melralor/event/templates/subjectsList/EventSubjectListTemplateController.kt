/*
 * Builds the event-subject list screen and relays its UI callbacks to the event module. The
 * constructor creates the fragment with a "templateId" argument. show later adds the subject
 * context and the optional "getSubject" entry to those same arguments before pushing the fragment.
 * The selection and creation callbacks cast moduleController to EventModule and hand it the item
 * or context, so that controller must be an EventModule.
 */
package com.melralor.event.templates.subjectsList

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.templates.ListUiToTemplateContract
import com.melralor.event.templates.subjectsList.ui.EventSubjectListFragment

class EventSubjectListTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ListUiToTemplateContract, EventTemplate {

    override lateinit var view: MooFragment
        protected set

    init {
        view = EventSubjectListFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString("templateId", configuration.id)
            }
        }
    }


    override fun show(data: String, context: SubjectContext) {
        // The arguments bundle was set in init, so this adds to it rather than replacing the
        // "templateId" entry.
        view.arguments?.putSerializable("subjectContext", context)
        // A missing "getSubject" entry yields null and the key is left unset.
        val method = moduleController.configuration.events["getSubject"]

        if (method != null) {
            view.arguments?.putSerializable("getSubject", method)
        }
        // The push comes after all arguments are written, so the fragment can read them once it is
        // shown.
        Navigator.push(this.view)

    }

    override fun selectedEvent(data: EventList) {
        (moduleController as EventModule).loadDetail(data)
    }

    override fun selectedEventSubject(data: EventList) {
        (moduleController as EventModule).loadDetailSubject(data)
    }

    override fun createdEvent(subjectContext: SubjectContext) {
        (moduleController as EventModule).createdEvent(subjectContext)
    }


}
