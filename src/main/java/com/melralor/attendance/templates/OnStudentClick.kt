/*
 * Declares student click callbacks: a required one passing a list and index, plus two optional
 * ones with empty default bodies.
 */
package com.melralor.attendance.templates

import com.melralor.attendance.module.data.Student
import com.melralor.core.ui.components.filter.FilterItem

interface OnStudentClick {
    fun onStudentItemClickListener(data: List<Student>, position: Int)

    fun onMarkAttendanceItemClick(filterItem: FilterItem, position: Int) {
    }

    fun onStudentItemClick(student: Student) {
    }
}
