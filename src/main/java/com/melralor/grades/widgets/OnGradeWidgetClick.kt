/*
 * Grade widget taps: one subject's grade, or the whole widget.
 */
package com.melralor.grades.widgets

import com.melralor.grades.module.data.SubjectGrade

interface OnGradeWidgetClick {
    fun passGradeWidgetData(data: SubjectGrade)
    fun clickGradeWidget()
}
