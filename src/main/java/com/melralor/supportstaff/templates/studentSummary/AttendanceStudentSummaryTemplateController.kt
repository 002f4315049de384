/*
 * Builds one detail fragment when the controller is created, tags it with the configuration id,
 * and reuses that same fragment for every navigation. showAttendanceStudentSummary writes the
 * student, the subject context and, when configured, the "getSubject" event into the fragment's
 * argument bundle before pushing it, while show pushes it with whatever arguments it already
 * holds. Requests to open a browser are passed on to the module controller.
 */
package com.melralor.supportstaff.templates.studentSummary

import android.os.Bundle
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.interfaces.AttendanceModule
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate
import com.melralor.supportstaff.templates.AttendanceStudentSummaryDetailTemplate
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.studentSummary.ui.AttendanceStudentSummaryDetailFragment
import java.io.Serializable

class AttendanceStudentSummaryTemplateController(configuration: TemplateConfiguration) : MooTemplateController(configuration),
    ListUiToTemplateContract, AttendanceTemplate,AttendanceStudentSummaryDetailTemplate {
    override var view: MooFragment
    protected set
    val configuration: TemplateConfiguration = configuration

    init {
        // The argument bundle is created once here, so later calls write into this same bundle and
        // replace the previous student's values under the same keys.
        this.view = AttendanceStudentSummaryDetailFragment().apply {
            arguments = Bundle().apply {
                putString("templateId",configuration.id)
            }
        }
    }

    override fun show() {
        Navigator.push(view)
    }

    override fun showAttendanceStudentSummary(data: Student, subjectContext: SubjectContext) {

        view.arguments?.putSerializable("studentData", data )
        view.arguments?.putSerializable("subjectContext", subjectContext)
        // The event is stored only when the module configuration has a "getSubject" entry; if it
        // has none, the bundle keeps any value stored by an earlier call.
        if (moduleController .configuration.events["getSubject"] != null) {
            val getSubject = moduleController.configuration.events["getSubject"] as MooEvent
            view.arguments?.putSerializable("getSubject", getSubject)
        }
        Navigator.push(view)
    }


    /**
     * The cast throws ClassCastException if the module controller is not an AttendanceModule.
     */
    override fun openExternalBrowser(url: String?) {
        (moduleController as AttendanceModule).openExternalBrowser(url)
    }
}
