/*
 * Asks to show the students of one grade component.
 */
package com.melralor.grades.templates

import com.melralor.grades.module.data.Component

interface OnShowStudentsClick {
    fun onShowStudents(data: Component)
}
