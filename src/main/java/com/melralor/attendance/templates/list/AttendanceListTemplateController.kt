/*
 * Connects the attendance list screen to its module. The fragment made at construction gets the
 * template id in its arguments, show pushes it, and a selection from the list goes to the module's
 * loadDetail. selectedAttendance casts moduleController to AttendanceModule, so this template
 * needs a module of that type, or the cast throws.
 */
package com.melralor.attendance.templates.list

import android.os.Bundle

import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.attendance.templates.ListUiToTemplateContract
import com.melralor.attendance.templates.list.ui.AttendanceListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AttendanceListTemplateController(val configuration: TemplateConfiguration) : MooTemplateController(configuration), ListUiToTemplateContract,
    AttendanceTemplate {

    override var view: MooFragment =
        AttendanceListFragment()
        protected set

    init {
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }


    override fun show() {
        Navigator.push(view)
    }

    override fun selectedAttendance(subjectContext: SubjectContext) {
        (moduleController as AttendanceModule).loadDetail(subjectContext)
    }

}
