/*
 * Builds a single GradeByStudentFragment when the controller is created and stamps it with the
 * template id. Each request to show a student's grade detail writes the subject context, the
 * student and two custom configuration strings into that same fragment's arguments, then pushes it
 * through Navigator, so repeated calls overwrite the previous keys.
 */
package com.melralor.grades.templates.gradeByStudent

import android.os.Bundle

import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.interfaces.GradesTemplate
import com.melralor.grades.templates.gradeByStudent.ui.GradeByStudentFragment

class GradesProfessorByStudentTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(
    conf = configuration
), GradesTemplate {

    override var view: MooFragment = GradeByStudentFragment()

    init {
        // The arguments Bundle has to exist here because the later puts use ?. and would silently
        // do nothing on a null bundle.
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }


    override fun showGradeDetailByStudent(subjectContext: SubjectContext, student: Student) {
        view.arguments?.putSerializable("subjectContext", subjectContext)
        view.arguments?.putSerializable("studentData", student)
        // The String? cast gives null when custom is null or lacks the key, and that null is
        // stored; a non-String value would throw ClassCastException.
        view.arguments?.putString("groupBlockType", configuration.custom?.get("groupBlockType") as String?)
        view.arguments?.putString("groupBlockTypeForGradeValue", configuration.custom?.get("groupBlockTypeForGradeValue") as String?)

        Navigator.push(view)
    }
}
