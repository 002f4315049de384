/*
 * Declares one callback that renders attendance detail for a given subject context.
 */
package com.melralor.supportstaff.module.interfaces

import com.melralor.core.implementations.context.SubjectContext

interface AttendanceDetailTemplate {
    fun show(subjectContext: SubjectContext)
}
