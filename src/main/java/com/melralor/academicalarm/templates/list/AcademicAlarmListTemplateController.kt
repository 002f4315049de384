/*
 * Builds a list-screen fragment tagged with this template's id, pushes it through Navigator with a
 * refresh flag, and passes a chosen record to the owning module.
 */
package com.melralor.academicalarm.templates.list

import android.os.Bundle
import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.academicalarm.module.interfaces.AcademicAlarmModule
import com.melralor.academicalarm.module.interfaces.AcademicAlarmTemplate
import com.melralor.academicalarm.templates.ListUiToTemplateContract
import com.melralor.academicalarm.templates.list.ui.AcademicAlarmListFragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration

class AcademicAlarmListTemplateController(private val configuration: TemplateConfiguration): MooTemplateController(configuration), AcademicAlarmTemplate, ListUiToTemplateContract  {
    override var view: MooFragment = AcademicAlarmListFragment()
        protected set
    init {
        val args = Bundle()
        args.putString("templateId",configuration.id)
        view.arguments = args
    }

    override fun show(isRefresh: Boolean) {
        // The same fragment and Bundle are reused on every show, so this overwrites the previous
        // isRefresh value; if arguments were null, the flag would be skipped silently.
        view.arguments?.putBoolean("isRefresh",isRefresh)
        Navigator.push(view)
    }

    /**
     * Requires moduleController to be an AcademicAlarmModule; any other type makes the cast throw
     * ClassCastException.
     */
    override fun gotoDetail(academicData: AcademicData) {
        (moduleController as AcademicAlarmModule).gotoDetail(academicData)
    }
}
