/*
 * Declares an optional attendance-selection callback whose default implementation ignores the
 * call.
 */
package com.melralor.attendance.templates

import com.melralor.core.implementations.context.SubjectContext

interface ListUiToTemplateContract {
    fun selectedAttendance(subjectContext: SubjectContext) {
    }
}
