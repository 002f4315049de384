/*
 * Callbacks from the list view for creating and selecting events; all four default to no-ops.
 */
package com.melralor.event.templates

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.data.EventList

interface ListUiToTemplateContract {
    fun createdEvent(subjectContext: SubjectContext) = Unit
    fun selectedEvent(data: EventList) = Unit
    fun selectedEventSubject(data: EventList) = Unit
    fun showDetail() = Unit
}
