/*
 * Prepares and shows the student list screen, and passes student selections back to the module.
 * The fragment and its argument bundle are built once, with the template id, when the controller
 * is created. Each showStudentList call writes the grade type, the detail component, the subject
 * context and any "getSubject" event into that same bundle before pushing it. Later calls
 * overwrite those keys. Selections from the list are forwarded to the module controller.
 */
package com.melralor.supportstaff.templates.studentList

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.interfaces.GradesModule
import com.melralor.supportstaff.module.interfaces.GradesTemplate
import com.melralor.supportstaff.templates.GradeStudentListUiToTemplateContract
import com.melralor.supportstaff.templates.studentList.ui.StudentListFragment

class GradeStudentListTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), GradesTemplate, GradeStudentListUiToTemplateContract {
    override fun showStudentList(data: Component, subjectContext: SubjectContext) {
        // Null when the custom map or its "gradeType" entry is missing; a non-string value would
        // make the cast throw.
        val gradeType: String? = configuration.custom?.get("gradeType") as String?
        view.arguments?.putString("gradeType", gradeType)
        view.arguments?.putSerializable("detailObject", data)
        view.arguments?.putSerializable("subjectContext", subjectContext)
        // The event is stored only when the module configuration defines it.
        val action = moduleController.configuration.events["getSubject"]
        if (action != null) {
            view.arguments?.putSerializable("getSubject", action)
        }
        Navigator.push(view)
    }

    /**
     * Created during construction, so the same fragment instance is reused by every
     * showStudentList call.
     */
    override var view: MooFragment =  StudentListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    /**
     * Requires the module controller to be a GradesModule, otherwise the cast throws.
     */
    override fun selectedStudent(data: List<GradeStudent>, position: Int) {
        (moduleController as GradesModule).loadGradeStudentDetail(data, position)
    }
}
