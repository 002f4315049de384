/*
 * Opens the student-detail dialog. The fragment is built once, with the template id as its
 * argument. Each showGradeStudentDetail call fills the controller's arguments with a start
 * position and the student list, passes them to the fragment, links the fragment back to this
 * controller and shows it tagged "detail".
 */
package com.melralor.grades.templates.dialog

import android.os.Bundle
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.MooDialogTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.grades.module.data.Student
import com.melralor.grades.module.interfaces.GradesTemplate
import com.melralor.grades.templates.dialog.ui.MoreDialogFragment

class GradeStudentDetailPopUpTemplateController(configuration: TemplateConfiguration) :
    MooDialogTemplateController(
        configuration
    ), GradesTemplate {

    override var view: MooDialoFragment = MoreDialogFragment()
        protected set
    init {
        view.arguments =
            Bundle().apply {
                putString("templateId", configuration.id)
            }
    }

    override fun showGradeStudentDetail(data: List<Student>, position: Int) {
        arguments.putInt("position", position)
        // Copied into an ArrayList, which is Serializable, so the list fits putSerializable.
        arguments.putSerializable("MoreInfo", ArrayList(data))
        view.arguments = arguments
        view.templateController = this
        view.show(fragmentManager, "detail")
    }
}
