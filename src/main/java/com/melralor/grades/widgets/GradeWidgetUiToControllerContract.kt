/*
 * The grade widget's calls into its controller.
 */
package com.melralor.grades.widgets

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication

interface GradeWidgetUiToControllerContract {
    fun passGradeWidgetData(subjectGrade: SubjectGrade, subContext: List<SubjectContext>)
    fun clickSubjectWidget()
    /**
     * Results come back through the passed WidgetRepositoryCommunication.
     */
    fun syncGradeWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean)
}
