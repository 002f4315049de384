/*
 * Declares one callback reporting a click on an attendance item's subject context.
 */
package com.melralor.attendance.templates

import com.melralor.core.implementations.context.SubjectContext

interface OnAttendanceClick {
    fun onAttendanceItemClickListener(data: SubjectContext)
}
