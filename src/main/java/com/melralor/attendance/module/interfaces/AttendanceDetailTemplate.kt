/*
 * Declares a single callback that shows attendance detail for a subject context, which may be
 * null.
 */
package com.melralor.attendance.module.interfaces

import com.melralor.core.implementations.context.SubjectContext

interface AttendanceDetailTemplate {
    fun show(subjectContext: SubjectContext?)
}
