/*
 * Subject grade widget taps: one subject grade, or the generic widget.
 */
package com.melralor.grades.widgets

import com.melralor.grades.module.data.SubjectGrade

interface OnSubjectGradeWidgetClick {
    fun clickSubjectGradeWidget(data: SubjectGrade)
    fun clickGenericGradeWidget()
}
