/*
 * Declares the navigation and click callbacks a module controller offers the class templates:
 * opening subject screens, class details, class lists, attendance and maps.
 */
package com.melralor.myclasses.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.myclasses.module.data.UserClass
import kotlinx.serialization.json.JsonObject

interface MyClassesModule {
    fun goToMyClassesSubjectModule(subjectContext: SubjectContext)
    fun myClassesDetailViaWidgetClick(data: UserClass)
    fun myClassesSubjectDetailViaWidgetClick(data: UserClass)
    fun goToMyClassesListViaWidgetClick()
    fun goToMyClassesSubjectListViaWidgetClick()
    fun onClickShowAttendance(attendanceContext: JsonObject?, subjectContext: SubjectContext)
    /**
     * Has an empty default body, so an implementer that shows no map need not override it.
     */
    fun onClickShowMap(mapContext: JsonObject) {}
}
