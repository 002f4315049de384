/*
 * Calls that a widget UI makes to its controller, covering click forwarding and syncing widget
 * data through a repository callback; every member except syncDashboardEventWidget defaults to a
 * no-op.
 */
package com.melralor.event.widgets

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.WidgetRepositoryCommunication

interface EventWidgetUiToControllerContract {
    fun eventDetailViaWidgetClick(item: EventList){}
    fun goToEventListViaWidgetClick(){}
    /**
     * This is the only abstract member, so every implementer must say how widget data is loaded;
     * forceUpdate is handed on to that loader.
     */
    fun syncDashboardEventWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean)
    fun createdEvent(subjectContext: SubjectContext){}
    fun eventSubjectDetailViaWidgetClick(item: EventList){}
    fun syncSubjectDashboardEventWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean, token:String){}
    fun goToEventSubjectListViaWidgetClick(){}
}
