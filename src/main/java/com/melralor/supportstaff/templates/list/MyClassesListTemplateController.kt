/*
 * Shows the class list fragment and relays its taps to the owning module, which must implement
 * MyClassesModule. Both show overloads write into the bundle attached when the fragment was
 * created, then push that same fragment. Values from an earlier call therefore stay in the bundle
 * unless they are overwritten. The no-data path reads upcomingAt from the module configuration.
 * The data path reads it from this template's configuration and also stores the serialized
 * UserClass.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.json
import com.melralor.supportstaff.module.data.UserClass
import com.melralor.supportstaff.module.interfaces.MyClassesModule
import com.melralor.supportstaff.module.interfaces.MyClassesTemplate
import com.melralor.supportstaff.templates.MyClassesListUiToTemplateContract
import com.melralor.supportstaff.templates.list.ui.MyClassesListFragment
import kotlinx.serialization.json.JsonObject

/**
 * Drives the My Classes list screen.
 */
class MyClassesListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration), MyClassesTemplate, MyClassesListUiToTemplateContract {

    override var view: MooFragment =
        MyClassesListFragment().apply {
            arguments = Bundle().apply {
                putString("templateId", configuration.id)
            }
        }

    override fun show() {
        // Without data, the "upcomingAt" setting comes from the module configuration
        val upcomingAt =
            moduleController.configuration.custom?.get("upcomingAt")?.let { Integer.parseInt(it.toString()) }
        upcomingAt?.let { upComingAt ->
            view.arguments?.putInt("upComingAt", upComingAt)
        }
        // Set to false here and to true in show(data), so the flag tells the fragment which of the
        // two paths pushed it.
        view.arguments?.putBoolean("isNoClassesAvailable", false)
        Navigator.push(view)
    }

    override fun show(data: UserClass) {
        val upcomingAt =
            this.configuration.custom?.get("upcomingAt")?.let { Integer.parseInt(it.toString()) }
        upcomingAt?.let { upComingAt ->
            view.arguments?.putInt("upComingAt", upComingAt)
        }
        view.arguments?.putBoolean("isNoClassesAvailable", true)
        view.arguments?.putString(
            "UserClass",
            json.encodeToString(UserClass.serializer(), data)
        )
        Navigator.push(view)
    }

    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as MyClassesModule).goToMyClassesSubjectModule(subjectContext)
    }

    override fun onClickShowMap(mapContext: JsonObject) {
        (moduleController as MyClassesModule).onClickShowMap(mapContext)
    }

    override fun onClickShowAttendance(
        attendanceContext: JsonObject?,
        subjectContext: SubjectContext?
    ) {
        // A null subject context drops the tap entirely; the attendance context may itself be null
        // and is forwarded as is.
        subjectContext?.let { (moduleController as MyClassesModule).onClickShowAttendance(attendanceContext, it) }
    }
}
