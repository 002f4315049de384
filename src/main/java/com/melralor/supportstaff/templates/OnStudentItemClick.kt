/*
 * Declares one callback that hands over a student list plus the position that was clicked.
 */
package com.melralor.supportstaff.templates

import com.melralor.supportstaff.module.data.Student

interface OnStudentItemClick {
    fun onStudentSummaryItemClickListener(data: List<Student>, position: Int)
}
