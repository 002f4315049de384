/*
 * Callbacks the grades repository uses to answer a widget.
 */
package com.melralor.grades.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.grades.module.data.SubjectGradeList

/**
 * Repository results handed to the grades widgets.
 */
interface WidgetRepositoryCommunication {
    fun passDataToWidget(data: SubjectGradeList)
    /**
     * Overload that also carries the subject contexts along with the grades.
     */
    fun passDataToWidget(data: SubjectGradeList, listSubjectContext: List<SubjectContext>)
    fun passWidgetFailure(error: Exception)
    fun passWidgetRetry()
}
