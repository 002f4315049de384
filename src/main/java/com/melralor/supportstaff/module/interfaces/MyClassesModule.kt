/*
 * Actions raised from the classes view: opening a subject, attendance or a map.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.json.JsonObject

interface MyClassesModule {
    fun goToMyClassesSubjectModule(subjectContext: SubjectContext)
    /**
     * attendanceContext may be null, unlike mapContext.
     */
    fun onClickShowAttendance(attendanceContext: JsonObject?, subjectContext: SubjectContext)
    fun onClickShowMap(mapContext: JsonObject) {}
}
