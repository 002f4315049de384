/*
 * Connects the dashboard announcement widget to the announcement module. Load requests from the
 * widget go to the module controller's repository under the "dashboardWidget" key, and click
 * callbacks go to the module's navigation methods. getWidget passes this controller to the widget
 * as both its contract and its widget controller, so the widget's sync and click calls come back
 * here. moduleController is cast on every call, so it must be an AnnouncementModuleController for
 * loads and an AnnouncementModule for clicks, or a ClassCastException is thrown.
 */
package com.melralor.announcement.widgets.dashboardWidget

import com.melralor.announcement.module.AnnouncementModuleController
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementWidgets
import com.melralor.announcement.module.interfaces.WidgetRepositoryCommunication
import com.melralor.announcement.widgets.AnnouncementWidgetUiToControllerContract
import com.melralor.announcement.widgets.dashboardWidget.ui.AnnouncementWidget
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration

/**
 *  Controller of the dashboard announcement widget; forwards widget requests to the module and its repository.
 *    */
class AnnouncementWidgetController(configuration: TemplateConfiguration) : MooWidgetController(configuration),
    AnnouncementWidgets, AnnouncementWidgetUiToControllerContract{

    /**
     * Set to the newest widget built by getWidget; each call replaces the previous reference.
     */
    private var announcementWidget: AnnouncementWidget? = null
    //called to show latest widget state.
    override fun show(widgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as AnnouncementModuleController).repository.loadAnnouncementWidget("dashboardWidget", widgetRepositoryCommunication, false)
    }

    //gives reference of widget implementation to the Host, which will add it's view to the UI
    override fun getWidget(): MooWidget {
        // This controller fills both constructor roles, so the widget's contract calls and its
        // configuration both come from here.
        val widget = AnnouncementWidget(this, this)
        this.announcementWidget = widget
        return widget
    }

    /**
     * Forwards the tapped item unchanged; any analytics are already sent by the widget before this
     * call.
     */
    override fun announcementDetailViaWidgetClick(data: AnnouncementList) {
        (moduleController as AnnouncementModule).announcementDetailViaWidgetClick(data)
    }

    override fun goToAnnouncementListViaWidgetClick() {
        (moduleController as AnnouncementModule).goToAnnouncementListViaWidgetClick()
    }

    override fun announcementSubjectDetailViaWidgetClick(data: AnnouncementList) {
        (moduleController as AnnouncementModule).announcementSubjectDetailViaWidgetClick(data)
    }

    override fun goToAnnouncementSubjectListViaWidgetClick() {
        (moduleController as AnnouncementModule).goToAnnouncementSubjectListViaWidgetClick()
    }

    /**
     * Same repository call as show, but the widget chooses forceUpdate: false on first load and
     * true on refresh.
     */
    override fun syncDashboardAnnouncementWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean) {
        (moduleController as AnnouncementModuleController).repository.loadAnnouncementWidget("dashboardWidget",widgetRepositoryCommunication, forceUpdate)
    }
}
