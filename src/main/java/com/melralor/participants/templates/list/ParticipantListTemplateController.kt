/*
 * Shows a list of participants on screen and passes a selected row on to the participant module.
 * The list fragment is created once, when the controller is built, with the template id in its
 * arguments. `show` adds the subject context, the filter and an optional `getSubject` event to
 * that same Bundle, then pushes the fragment through `Navigator`. When the list UI reports a tap,
 * `selectedParticipant` forwards the list, position and filter to the module controller.
 */
package com.melralor.participants.templates.list

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.ParticipantModule
import com.melralor.participants.module.interfaces.ParticipantTemplate
import com.melralor.participants.templates.ListUiToTemplateContract
import com.melralor.participants.templates.list.ui.ParticipantListFragment

class ParticipantListTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ListUiToTemplateContract, ParticipantTemplate {

    /**
     * Built once per controller, so every call to `show` reuses this fragment and its arguments
     * Bundle.
     */
    override var view: MooFragment = ParticipantListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    override fun selectedParticipant(data: List<ParticipantVO>, position: Int, filter: String) {
        // The module controller must implement `ParticipantModule`, otherwise this cast throws a
        // `ClassCastException`.
        with(moduleController as ParticipantModule) {
            loadDetail(data, position, filter)
        }
    }

    override fun show(subjectContext: SubjectContext, data: String) {
        // Each call overwrites the earlier subject context and filter. `getSubject` is only
        // written when the event exists, so a value stored by an earlier call stays when it is
        // missing.
        view.arguments?.putSerializable("subjectContext", subjectContext)
        view.arguments?.putString("filter", data)
        moduleController.configuration.events.get("getSubject")?.let {
            view.arguments?.putSerializable("getSubject", it)
        }
        Navigator.push(view as Fragment)
    }
}
