/*
 * Controller for the dashboard event widget. It builds the EventWidget view, passing itself as
 * both contract and controller, and loads data through the module controller's repository. The
 * widget calls syncDashboardEventWidget, and the repository answers through the
 * WidgetRepositoryCommunication it was given. Click callbacks are forwarded to the EventModule.
 * moduleController is cast to EventModuleController or EventModule, so a module controller of any
 * other type throws ClassCastException.
 */
package com.melralor.event.widgets.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.event.module.EventModuleController
import com.melralor.event.module.data.EventList
import com.melralor.event.module.interfaces.EventModule
import com.melralor.event.module.interfaces.EventWidgets
import com.melralor.event.module.interfaces.WidgetRepositoryCommunication
import com.melralor.event.widgets.EventWidgetUiToControllerContract
import com.melralor.event.widgets.dashboardWidget.ui.EventWidget

class EventWidgetController(configuration: TemplateConfiguration) : MooWidgetController(configuration), EventWidgets, EventWidgetUiToControllerContract {
    private lateinit var eventWidget: EventWidget

    /**
     * This loads under the key "eventWidget" without forcing an update, making it the same call as
     * syncDashboardEventWidget with forceUpdate false.
     */
    override fun show(eventWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as EventModuleController).repository.loadEventWidget("eventWidget",eventWidgetRepositoryCommunication, false )
    }

    override fun getWidget(): MooWidget {
        // Each call builds a new EventWidget and replaces the stored one.
        eventWidget = EventWidget(this,this)
        return eventWidget
    }

    override fun eventDetailViaWidgetClick(item: EventList) {
        (moduleController as EventModule).eventDetailViaWidgetClick(item)
    }

    override fun goToEventListViaWidgetClick() {
        (moduleController as EventModule).goToEventListViaWidgetClick()
    }

    override fun syncDashboardEventWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as EventModuleController).repository.loadEventWidget("eventWidget",widgetRepositoryCommunication, forceUpdate )
    }
}
