package com.melralor.myclasses.templates

import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.json.JsonObject

/** What the list screen asks of its template controller. */
interface ListUiToTemplateContract {
    fun onClickGoToSubject(subjectContext: SubjectContext)
    fun onClickShowMap(mapContext: JsonObject)
    fun onClickShowAttendance(attendanceContext: JsonObject?, subjectContext: SubjectContext)
}
