package com.melralor.academicalarm.module.interfaces

import com.melralor.academicalarm.module.data.AcademicData

/**
 * Interface to define the Template API.
 *
 * @see [TemplateController]
 */
interface AcademicAlarmTemplate {

    /** A [TemplateController] can override this method to have a navigation on the [ModuleController].*/
    fun show(isRefresh: Boolean = false) {}

    /** A [TemplateController] can override this method to have a navigation on the [ModuleController].*/
    fun show(academicData: AcademicData?) {}

}
