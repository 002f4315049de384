/*
 * Pushes the grade-detail screen for one student. The init block attaches a Bundle holding the
 * template id. Each showGradeDetailByStudent call writes the subject context, the student and two
 * group block type strings from the template's custom settings into that Bundle, then pushes the
 * same fragment.
 */
package com.melralor.supportstaff.templates.gradeByStudent

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.interfaces.GradesTemplate
import com.melralor.supportstaff.templates.gradeByStudent.ui.GradeByStudentFragment

class GradesProfessorByStudentTemplateController(val configuration: TemplateConfiguration): MooTemplateController(configuration), GradesTemplate {
    override var view: MooFragment = GradeByStudentFragment()
    init {
        view.arguments = Bundle()
        view.arguments?.putString("templateId", configuration.id)
    }



    override fun showGradeDetailByStudent(subjectContext: SubjectContext, student: GradeStudent) {
        view.arguments?.putSerializable("subjectContext", subjectContext)
        view.arguments?.putSerializable("studentData", student)
        // A missing key or a null custom map stores null, while a value that is not a String makes
        // the cast throw ClassCastException.
        view.arguments?.putString("groupBlockType", configuration.custom?.get("groupBlockType") as String?)
        view.arguments?.putString("groupBlockTypeForGradeValue", configuration.custom?.get("groupBlockTypeForGradeValue") as String?)
        Navigator.push(view)
    }
}
