/*
 * Contract for a module that opens a given subject's detail and returns the widget list for a
 * subject context.
 */
package com.melralor.subjects.module.interfaces

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.subjects.module.data.entities.Subject

interface SubjectsModule {
    fun showSubjectDetail(data: Subject)
    fun getWidgetList(context: SubjectContext): List<MooWidget>
}
