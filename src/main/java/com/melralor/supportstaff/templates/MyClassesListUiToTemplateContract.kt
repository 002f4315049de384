/*
 * Declares class-list actions: subject navigation, showing attendance, where both contexts may be
 * null, and showing a map.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.json.JsonObject

interface MyClassesListUiToTemplateContract {
    fun onClickGoToSubject(subjectContext: SubjectContext)
    fun onClickShowAttendance(attendanceContext: JsonObject?,subjectContext: SubjectContext?)
    fun onClickShowMap(mapContext: JsonObject)
}
