package com.melralor.academicalarm.templates

/**
 * Interface define the api from the [AcademicAlarmModuleController] to the [AcademicAlarmDetailTemplateController].
 *
 * @see [ModuleController]
 * @see [TemplateController]
 */
interface CommentToTemplateContract {
    /**
     * The default body does nothing; only overriding implementers actually navigate.
     */
    fun gotoList(isRefresh: Boolean) {}
}
