/*
 * Shows a list of students in a dialog fragment. The fragment is built once, with the template id
 * in its arguments. Each call to showAttendanceStudentDetail passes the list and the starting
 * position, then opens the dialog.
 */
package com.melralor.attendance.templates.dialog

import android.os.Bundle

import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.attendance.templates.dialog.ui.MoreDialogFragment
import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.MooDialogTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration

class AttendanceStudentDetailPopUpTemplateController(configuration : TemplateConfiguration): MooDialogTemplateController(configuration) , AttendanceTemplate  {
    override var view: MooDialoFragment = MoreDialogFragment().apply {

        val arguments = Bundle().apply {
            this.putString("templateId", configuration.id)
        }

        this.arguments = arguments
    }

    override fun showAttendanceStudentDetail(data: List<Student>, position: Int) {
        arguments.putInt("position", position)
        // The list is copied into an ArrayList because putSerializable needs a Serializable value
        // and the List interface is not one.
        arguments.putSerializable("MoreInfo", ArrayList(data))
        view.arguments = arguments
        // The controller is attached before show, so the fragment already holds it when it is
        // displayed under the tag "detail".
        view.templateController = this
        view.show(fragmentManager, "detail")
    }


}
