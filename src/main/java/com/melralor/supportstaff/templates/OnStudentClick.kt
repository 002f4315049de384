/*
 * Declares student-list callbacks: a required list-and-position click, plus two optional ones for
 * a single student and a filter item.
 */
package com.melralor.supportstaff.templates

import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.supportstaff.module.data.Student

interface OnStudentClick {
    fun onStudentItemClickListener(data: List<Student>, position: Int)
    /**
     * Empty default bodies here and below make these overrides optional.
     */
    fun onStudentItemClick(student: Student) {}
    fun onMarkAttendanceItemClick(filterItem: FilterItem, position: Int) {}
}
