/*
 * Display entry points with empty default bodies; the show overloads differ only in parameters, so
 * the compiler picks one from the argument types, and an implementer must override that exact
 * overload for it to act.
 */
package com.melralor.participants.module.interfaces

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.participants.module.data.Data
import com.melralor.participants.module.data.ParticipantVO

interface ParticipantTemplate{
    fun show(){}

    fun show(subjectContext: SubjectContext, data: String){}

    fun show(data: Data){}

    fun show(data: String) {}

    fun show(data: String, isWidgetClicked: Boolean) {}

    fun show(data: ParticipantVO, isWidgetClicked: Boolean) {}

    fun showSubjectDetail(data: ParticipantVO, isWidgetClicked: Boolean) {}

    fun showSubjectDetail(data: List<ParticipantVO>, position: Int, filter: String) {}

    fun showSubjectDetail(data: ParticipantVO) {}
}
