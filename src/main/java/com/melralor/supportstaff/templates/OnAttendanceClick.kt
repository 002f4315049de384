/*
 * Declares one callback that receives the subject context of the attendance item that was clicked.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.implementations.context.SubjectContext

interface OnAttendanceClick {
    fun onAttendanceItemClickListener(data: SubjectContext)
}
