package com.melralor.academicalarm.templates.detail

import android.os.Bundle
import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.academicalarm.module.interfaces.AcademicAlarmModule
import com.melralor.academicalarm.module.interfaces.AcademicAlarmTemplate
import com.melralor.academicalarm.templates.CommentToTemplateContract
import com.melralor.academicalarm.templates.detail.ui.AcademicAlarmDetailFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration

/**
 * [AcademicAlarmDetailTemplateController] is a view that shows a detail of a particular object.
 * It calls for the Fragment [AcademicAlarmDetailFragment] as a view and handles its navigation.
 * [AcademicAlarmDetailTemplateController] extends [MooTemplateController] and implements
 * the [com.melralor.academicalarm.module.interfaces.AcademicAlarmTemplate]
 * and the [com.melralor.academicalarm.templates.CommentToTemplateContract]
 *
 * @see [MooTemplate]
 * @see [MooFragment]
 * @see [AcademicAlarmDetailFragment]
 * @see [com.melralor.academicalarm.module.interfaces.AcademicAlarmTemplate]
 * @see [com.melralor.academicalarm.templates.CommentToTemplateContract]
 */
class AcademicAlarmDetailTemplateController(
    configuration: TemplateConfiguration
) : MooTemplateController(configuration), AcademicAlarmTemplate,
    CommentToTemplateContract {

    override var view: MooFragment

    /**
     * The fragment is built once per controller and reused by every show call; its bundle always
     * carries the template id.
     */
    init {
        view = AcademicAlarmDetailFragment()
        view.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    /** [show] Opens the view with the [AcademicData] object to be displayed */
    override fun show(academicData: AcademicData?) {
        // A null item leaves the bundle unchanged, so an item stored by an earlier show call is
        // shown again.
        if (academicData != null) {
            view.arguments?.putSerializable("academicData", academicData)
        }
        Navigator.push(view)
    }

    override fun gotoList(isRefresh: Boolean) {
        // The detail is popped before the module is asked for the list, so that navigation starts
        // with the detail already removed.
        Navigator.pop()
        // Throws ClassCastException if the module controller does not implement
        // AcademicAlarmModule.
        (moduleController as AcademicAlarmModule).gotoList(isRefresh)
    }

}
