/*
 * Declares one callback reporting a clicked student as a list plus an index.
 */
package com.melralor.attendance.templates

import com.melralor.attendance.module.data.Student

interface OnStudentItemClick {
    fun onStudentSummaryItemClickListener(data: List<Student>, position: Int)
}
