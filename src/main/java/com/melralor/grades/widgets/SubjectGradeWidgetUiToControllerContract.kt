/*
 * The subject grade widget's calls into its controller; results return through the passed
 * callbacks.
 */
package com.melralor.grades.widgets

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication

interface SubjectGradeWidgetUiToControllerContract {
    fun syncSubjectGradeWidgetData(forceUpdate: Boolean, gradeWidgetRepositoryCommunication: WidgetRepositoryCommunication)
    fun passSubjectGradeWidgetData(subjectGrade: SubjectGrade, moreDataList: List<SubjectContext>)
    fun clickGenericSubjectWidget()
    /**
     * The empty default body lets implementers leave errors unhandled.
     */
    fun error(message: String) {}
}
