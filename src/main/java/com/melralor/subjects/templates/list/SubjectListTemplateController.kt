/*
 * Wires a subject list screen into the template framework. Construction builds a
 * SubjectListFragment that carries this configuration's id, show() pushes it onto the navigation
 * stack, and subjectClick hands the chosen subject to the owning module so it can open the detail
 * screen.
 */
package com.melralor.subjects.templates.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.subjects.module.data.entities.Subject
import com.melralor.subjects.module.interfaces.SubjectsModule
import com.melralor.subjects.module.interfaces.SubjectsTemplate
import com.melralor.subjects.templates.list.ui.SubjectListFragment

class SubjectListTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), SubjectsTemplate {

    override var view: MooFragment
        protected set

    init {
        val subjectListFragment: MooFragment = SubjectListFragment()
        val bundle = Bundle()
        // The id travels in the fragment arguments under the "templateId" key, so it is restored
        // along with the fragment if Android recreates it.
        bundle.putString("templateId", configuration.id)
        subjectListFragment.arguments = bundle
        view = subjectListFragment
    }

    override fun show() {
        // The cast throws if the view held here is not an androidx Fragment.
        Navigator.push(view as Fragment)
    }

    override fun subjectClick(data: Subject) {
        (moduleController as SubjectsModule).showSubjectDetail(data)
    }
}
