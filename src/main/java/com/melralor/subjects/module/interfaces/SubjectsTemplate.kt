/*
 * Declares the calls a subjects template can receive, each with an empty default body, so an
 * implementer overrides only the ones it needs.
 */
package com.melralor.subjects.module.interfaces

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.subjects.module.data.entities.Subject

interface SubjectsTemplate {

    // Public Interface of subjects templates
    fun show() {}

    fun error(error: String) {}

    /**
     * By default this returns a new empty list, so callers get no widgets.
     */
    fun getWidgetList(context: SubjectContext): MutableList<MooWidget> {
        return mutableListOf()
    }

    fun reload(list: List<Subject>) {}

    fun subjectClick(data: Subject) {}

    fun showDetail(data: Subject) {}

}
