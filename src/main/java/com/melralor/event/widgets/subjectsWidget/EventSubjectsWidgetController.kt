/*
 * Connects a subject-scoped event widget to its event module. The widget calls back through this
 * controller: load and sync requests all reach the module repository's loadEventWidget under the
 * key "eventSubjectWidget", and clicks and event creation go on to the module. Each call casts
 * moduleController to EventModuleController or EventModule, so it fails with a ClassCastException
 * if the module is of another type.
 */
package com.melralor.event.widgets.subjectsWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.event.module.EventModuleController
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventWidgets
import com.melralor.event.module.interfaces.WidgetRepositoryCommunication
import com.melralor.event.widgets.EventWidgetUiToControllerContract
import com.melralor.event.widgets.subjectsWidget.ui.EventSubjectsWidget

class EventSubjectsWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), EventWidgets, EventWidgetUiToControllerContract {

    /**
     * Replaced with a new widget on every getWidget call, so it refers only to the most recently
     * built widget.
     */
    private var eventWidget: EventSubjectsWidget? = null

    override fun getWidget(): MooWidget {
        // This object is passed twice: once as the UI-to-controller contract and once as the
        // owning MooWidgetController.
        eventWidget = EventSubjectsWidget(this,this)
        return eventWidget as EventSubjectsWidget
    }

    /**
     * Loads without forcing a refresh and without a subject token.
     */
    override fun show(eventWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as EventModuleController).repository.loadEventWidget("eventSubjectWidget", eventWidgetRepositoryCommunication, false)
    }

    override fun eventSubjectDetailViaWidgetClick(item: EventList) {
        (moduleController as EventModule).eventSubjectDetailViaWidgetClick(item)
    }

    override fun goToEventSubjectListViaWidgetClick() {
        (moduleController as EventModule).goToEventSubjectListViaWidgetClick()
    }

    override fun syncDashboardEventWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as EventModuleController).repository.loadEventWidget("eventSubjectWidget", widgetRepositoryCommunication, forceUpdate)
    }

    /**
     * Same load as syncDashboardEventWidget, but also passes the subject token to the repository.
     */
    override fun syncSubjectDashboardEventWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean,
        token: String
    ) {
        (moduleController as EventModuleController).repository.loadEventWidget("eventSubjectWidget", widgetRepositoryCommunication, forceUpdate, token)
    }

    /**
     * Forwards the subject context unchanged, so the module knows which subject the new event
     * belongs to.
     */
    override fun createdEvent(subjectContext: SubjectContext) {
        (moduleController as EventModule).createdEvent(subjectContext)
    }


}
