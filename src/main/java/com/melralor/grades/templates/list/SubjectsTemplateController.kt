/*
 * Builds the subject list screen for a template and routes subject selection onward. The fragment
 * is created once with the template id in its arguments, show pushes it through the navigator, and
 * a chosen subject is handed to the owning module for its detail view.
 */
package com.melralor.grades.templates.list

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.GradesModule
import com.melralor.grades.module.interfaces.GradesTemplate
import com.melralor.grades.templates.ListUiToTemplateContract
import com.melralor.grades.templates.list.ui.SubjectsFragment

class SubjectsTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
    ListUiToTemplateContract,
    GradesTemplate {

    override var view: MooFragment = SubjectsFragment().apply {
        val bundle = Bundle().apply { putString("templateId", configuration.id) }
        arguments = bundle
    }
        protected set

    override fun show() {
        Navigator.push(view)
    }

    /**
     * Requires moduleController to be a GradesModule, otherwise the cast throws before loadDetail
     * runs.
     */
    override fun selectedSubject(data: SubjectGrade, list: List<SubjectContext>) {
        (moduleController as GradesModule).loadDetail(data, list)
    }
}
