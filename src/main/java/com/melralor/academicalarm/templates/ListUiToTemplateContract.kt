package com.melralor.academicalarm.templates

import com.melralor.academicalarm.module.data.AcademicData

/**
 * Interface define the api from the [AcademicAlarmModuleController] to the [TemplateController].
 *
 * @see [ModuleController]
 * @see [TemplateController]
 */
interface ListUiToTemplateContract  {
    /**
     * Abstract, so every implementer must supply its own detail navigation.
     */
    fun gotoDetail(academicData: AcademicData)
}
