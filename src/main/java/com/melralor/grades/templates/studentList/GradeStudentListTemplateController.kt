/*
 * Drives the student list screen with a single StudentListFragment instance. The constructor seeds
 * the fragment's arguments with the template id. showStudentList adds the grade type, the
 * component, the subject context and, if configured, the "getSubject" event, then pushes the
 * fragment. When the UI reports a chosen student, selectedStudent hands the list and index to the
 * module controller.
 */
package com.melralor.grades.templates.studentList

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.Component
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.interfaces.GradesModule
import com.melralor.grades.module.interfaces.GradesTemplate
import com.melralor.grades.templates.GradeStudentListUiToTemplateContract
import com.melralor.grades.templates.studentList.ui.StudentListFragment

class GradeStudentListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), GradesTemplate, GradeStudentListUiToTemplateContract {

    /**
     * Created once per controller, so every showStudentList call fills and pushes this same
     * fragment.
     */
    override var view: MooFragment = StudentListFragment()

    init {
        // The Bundle must exist here because showStudentList writes into it through
        // view.arguments?; without it those puts would silently do nothing.
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showStudentList(data: Component, subjectContext: SubjectContext) {
        // The "gradeType" entry must be a String or absent; if it is absent, or custom is null, a
        // null string is stored under the key.
        view.arguments?.putString("gradeType", configuration.custom?.get("gradeType") as String?)
        view.arguments?.putSerializable("detailObject", data)
        view.arguments?.putSerializable("subjectContext", subjectContext)
        // The key is only written when the module configuration defines a "getSubject" event, so
        // the fragment must cope with it missing.
        moduleController.configuration.events["getSubject"]?.let {
            view.arguments?.putSerializable(
                "getSubject",
                it
            )
        }
        Navigator.push(view)
    }

    /**
     * Requires the module controller to implement GradesModule; otherwise the cast throws
     * ClassCastException.
     */
    override fun selectedStudent(data: List<Student>, position: Int) {
        (moduleController as GradesModule).loadGradeStudentDetail(data, position)
    }
}
