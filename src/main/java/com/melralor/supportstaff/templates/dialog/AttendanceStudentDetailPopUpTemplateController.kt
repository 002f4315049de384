/*
 * Shows attendance students in a detail dialog. The fragment is built once, carrying the
 * configuration id. Each show call puts the students and the position into the inherited arguments
 * bundle, gives that bundle and this controller to the fragment, and then shows it.
 */
package com.melralor.supportstaff.templates.dialog

import android.os.Bundle

import com.melralor.core.implementations.MooDialoFragment
import com.melralor.core.implementations.MooDialogTemplateController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate
import com.melralor.supportstaff.templates.dialog.ui.MoreDialogFragment

class AttendanceStudentDetailPopUpTemplateController(configuration: TemplateConfiguration):
    MooDialogTemplateController(configuration), AttendanceTemplate{
    override var view: MooDialoFragment = MoreDialogFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showAttendanceStudentDetail(data: List<Student>, position: Int) {
        arguments.apply {
            putInt("position", position)
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value, and a plain List does not promise one.
            putSerializable("MoreInfo", ArrayList(data))
        }
        view.arguments = arguments
        view.templateController = this
        view.show(fragmentManager,"detail")
    }
}
