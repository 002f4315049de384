/*
 * Acts as a subject template whose view is one detail fragment, built at construction and tagged
 * with the template id. showDetail puts the chosen subject into that fragment's arguments and
 * pushes it, and widget lists come from the module controller.
 */
package com.melralor.subjects.templates.detail

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.subjects.module.data.entities.Subject
import com.melralor.subjects.module.interfaces.SubjectsModule
import com.melralor.subjects.module.interfaces.SubjectsTemplate
import com.melralor.subjects.templates.detail.ui.SubjectsDetailListFragment
import java.io.Serializable

class SubjectDetailTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration), SubjectsTemplate {

    override var view: MooFragment

    init {
        view = SubjectsDetailListFragment().apply {
            val bundle = Bundle().apply {
                putString("templateId", configuration.id)
            }
            setArguments(bundle)
        }
    }

    override fun showDetail(data: Subject) {
        // The cast throws if the Subject is not Serializable; the same arguments Bundle is reused,
        // so each call replaces the previous detailObject.
        view.arguments?.putSerializable("detailObject", data as Serializable)

        Navigator.push(view)
    }

    override fun getWidgetList(context: SubjectContext): MutableList<MooWidget> {
        // The module controller must implement SubjectsModule; toMutableList returns a new list
        // the caller can change.
        return (moduleController as SubjectsModule).getWidgetList(context).toMutableList()
    }
}
