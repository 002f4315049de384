/*
 * Opens the participant detail dialog for this template. The controller owns one
 * MoreDialogFragment and tags it with the template id at construction. On each detail request it
 * fills in position, filter and the participant list, then shows the dialog.
 */
package com.melralor.participants.templates.dialog

import android.os.Bundle
import android.os.Parcelable
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.MooDialogTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.ParticipantTemplate
import com.melralor.participants.templates.dialog.ui.MoreDialogFragment

class MoreTemplateController(configuration: TemplateConfiguration): MooDialogTemplateController(configuration), ParticipantTemplate {
    override var view: MooDialoFragment = MoreDialogFragment()
        protected set

    init{
        view.arguments = Bundle().apply {
            putString("templateId",configuration.id)
        }
    }

    /**
     * Shows the given list of participants in the detail dialog, starting at the given position
     */
    override fun showSubjectDetail(data: List<ParticipantVO>, position: Int, filter: String){
        // These puts run only when arguments is non-null; if it is null, nothing is stored and the
        // dialog gets null arguments.
        arguments?.putInt("position",position)
        arguments?.putString("filter",filter)
        // Wrapped in an ArrayList because putSerializable needs a Serializable, which List is not
        // declared to be.
        arguments?.putSerializable("MoreInfo", ArrayList(data))
        // Replaces the Bundle set in init, so templateId stays available only if arguments already
        // contains it.
        view.arguments= arguments
        // Lets the dialog call back into this controller.
        view.templateController = this
        view.show(fragmentManager, "detail")
    }

}
