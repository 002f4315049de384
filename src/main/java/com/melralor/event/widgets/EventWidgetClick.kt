/*
 * Click callbacks raised by event widget items; each defaults to a no-op, so implementers override
 * only the ones they handle.
 */
package com.melralor.event.widgets

import com.melralor.event.module.data.EventList

interface EventWidgetClick {
    fun eventDetailViaWidgetClick(item: EventList){}
    fun goToEventListViaWidgetClick(){}
    fun createdEvent(){}
    fun eventSubjectDetailViaWidgetClick(item: EventList){}
    fun goToEventSubjectListViaWidgetClick(){}
}
