/*
 * Shows the subject list fragment, tagged with the template configuration's id, when show() is
 * called. Reload and error go straight to the SubjectsTemplate defaults, so this controller
 * contributes only the fragment and its navigation.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.data.SubjectObject
import com.melralor.supportstaff.module.interfaces.SubjectsTemplate
import com.melralor.supportstaff.templates.list.ui.SubjectListFragment

/**
 * Here configuration is a plain constructor parameter rather than a property, so this class itself
 * reads it only while building the view.
 */
class SubjectListTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), SubjectsTemplate {
    override var view: MooFragment =
        SubjectListFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }

    override fun reload(subjectContext: List<SubjectObject>) {
        super<SubjectsTemplate>.reload(subjectContext)
    }

    override fun error(message: String) {
        super<SubjectsTemplate>.error(message)
    }

    override fun show() {
        Navigator.push(view)
    }


}
