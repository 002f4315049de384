/*
 * Pushes one student-summary detail fragment through Navigator, tagged with this template's id.
 * show pushes it as it is, while showAttendanceStudentSummary first stores the student, subject
 * context and any configured "getSubject" event in the fragment's arguments. Browser requests are
 * passed on to the module controller.
 */
package com.melralor.attendance.templates.studentSummary

import android.os.Bundle

import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.attendance.templates.ListUiToTemplateContract
import com.melralor.attendance.templates.StudentSummaryToUiContract
import com.melralor.attendance.templates.studentSummary.ui.AttendanceStudentSummaryDetailFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AttendanceStudentSummaryTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ListUiToTemplateContract,
        AttendanceTemplate , StudentSummaryToUiContract {

    /**
     * Built once per controller, so every push reuses this fragment and its single arguments
     * Bundle.
     */
    override var view: MooFragment = AttendanceStudentSummaryDetailFragment().apply {
        arguments = Bundle().apply { putString("templateId", configuration.id) }
    }
        protected set

    override fun show() {
        Navigator.push(view)
    }

    /**
     * Opens the student summary fragment with the student, subject context and optional "getSubject" event.
     */
    override fun showAttendanceStudentSummary(data: Student, subjectContext: SubjectContext) {
        // Arguments were set at construction; putting a key again replaces the value from any
        // earlier call.
        view.arguments?.putSerializable("studentData", data)
        view.arguments?.putSerializable("subjectContext", subjectContext)
        // Added only when the module configuration defines a "getSubject" event.
        moduleController.configuration.events["getSubject"]?.let { event ->
            view.arguments?.putSerializable("getSubject",event)
        }
        Navigator.push(view)
    }

    /**
     * The cast throws if moduleController is not an AttendanceModule.
     */
    override fun openExternalBrowser(url: String) {
       (moduleController as AttendanceModule)?.openExternalBrowser(url)
    }
}
