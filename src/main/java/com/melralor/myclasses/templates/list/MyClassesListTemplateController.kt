/*
 * Template controller that opens the class-list fragment through the navigator and relays its
 * subject, map and attendance clicks to the module controller. A single fragment is created per
 * controller with the template id in its arguments, and each show call writes more arguments into
 * that same bundle before pushing it. The orientation variant marks classes as available. The
 * single-class variant marks none available and passes the class serialized as JSON under
 * "UserClass".
 */
package com.melralor.myclasses.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.json
import com.melralor.myclasses.module.data.UserClass
import com.melralor.myclasses.module.interfaces.MyClassesModule
import com.melralor.myclasses.module.interfaces.MyClassesTemplate
import com.melralor.myclasses.templates.ListUiToTemplateContract
import com.melralor.myclasses.templates.list.ui.MyClassesListFragment
import kotlinx.serialization.json.JsonObject

class MyClassesListTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration),
        ListUiToTemplateContract, MyClassesTemplate {

    override var view: MooFragment = MyClassesListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(isLandscape: Boolean) {
        // The module configuration's upcomingAt is used before the template's own. The value's
        // text form is parsed to Int, and nothing is stored when neither configuration has it.
        val upComingAt: Int? = (moduleController.configuration.custom?.get("upcomingAt")
            ?: configuration.custom?.get("upcomingAt"))?.toString()?.toInt()
        upComingAt?.let {
            view.arguments?.putInt("upComingAt", it)
        }
        view.arguments?.putBoolean("isNoClassesAvailable", false)
        view.arguments?.putBoolean("isLandscape", isLandscape)
        Navigator.push(view)
    }

    override fun show(data: UserClass) {
        // Unlike the orientation variant, this reads only the template configuration.
        val upComingAt: Int? = configuration.custom?.get("upcomingAt")?.toString()?.toInt()
        upComingAt?.let {
            view.arguments?.putInt("upComingAt", it)
        }
        view.arguments?.putBoolean("isNoClassesAvailable", true)
        view.arguments?.putString("UserClass", json.encodeToString(UserClass.serializer(), data))
        Navigator.push(view)
    }

    /**
     * Each relay casts the module controller to MyClassesModule, so a controller of another type
     * throws here.
     */
    override fun onClickGoToSubject(subjectContext: SubjectContext) {
        (moduleController as MyClassesModule).goToMyClassesSubjectModule(subjectContext)
    }

    override fun onClickShowMap(mapContext: JsonObject) {
        (moduleController as MyClassesModule).onClickShowMap(mapContext)
    }

    override fun onClickShowAttendance(attendanceContext: JsonObject?, subjectContext: SubjectContext) {
        (moduleController as MyClassesModule).onClickShowAttendance(attendanceContext, subjectContext)
    }

}
