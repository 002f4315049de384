/*
 * Shows a subject-created event screen for one template. The fragment is built once, when the
 * controller is constructed, with the template id in its arguments. Each show call adds the
 * subject context and an optional "getSubject" event config to that same bundle, then pushes the
 * fragment.
 */
package com.melralor.event.templates.subjectsCreateEvent

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventTemplate
import com.melralor.event.templates.DetailUiToTemplateContract
import com.melralor.event.templates.subjectsCreateEvent.ui.EventSubjectCreatedFragment

class EventSubjectsCreateEventTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), EventTemplate, DetailUiToTemplateContract {

    /**
     * The fragment and its arguments bundle live as long as the controller, so every show call
     * writes into the same bundle.
     */
    override var view: MooFragment = EventSubjectCreatedFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(subjectContext: SubjectContext) {
        view.arguments?.putSerializable("data", subjectContext)
        // The key is only written when the module config has a "getSubject" event, so a value put
        // by an earlier show call stays in the bundle otherwise.
        moduleController.configuration.events["getSubject"]?.let {
            view.arguments?.putSerializable("getSubject", it)
        }
        Navigator.push(view)
    }


    /**
     * The cast throws if the module controller is not an EventModule.
     */
    override fun showDetail() {
        (moduleController as EventModule).showDetail()
    }
}
