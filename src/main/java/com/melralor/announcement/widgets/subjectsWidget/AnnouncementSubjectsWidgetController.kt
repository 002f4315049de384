/*
 * Connects the subject announcements widget UI to the announcement module. getWidget builds the UI
 * and passes this controller in as both its callback contract and its widget controller, so the
 * UI's data requests and clicks come back here. Data requests go to the module controller's
 * repository under the "subjectsWidget" key, and results are delivered to the
 * WidgetRepositoryCommunication that was passed in. Click and create events are forwarded to the
 * module. This requires moduleController to be both an AnnouncementModuleController and an
 * AnnouncementModule.
 */
package com.melralor.announcement.widgets.subjectsWidget

import com.melralor.announcement.module.AnnouncementModuleController
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.interfaces.AnnouncementModule
import com.melralor.announcement.module.interfaces.AnnouncementWidgets
import com.melralor.announcement.module.interfaces.WidgetRepositoryCommunication
import com.melralor.announcement.widgets.AnnouncementWidgetUiToControllerContract
import com.melralor.announcement.widgets.subjectsWidget.ui.AnnouncementSubjectsWidget
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext

class AnnouncementSubjectsWidgetController(
    configuration: TemplateConfiguration
) :
    MooWidgetController(configuration), AnnouncementWidgets, AnnouncementWidgetUiToControllerContract {
    /**
     * Refers to the most recent UI instance; each getWidget call replaces it with a new one.
     */
    private var announcementSubjectWidget: AnnouncementSubjectsWidget? = null
    /**
     * Loads subject widget data without forcing an update and without a subject token, unlike
     * syncSubjectDashboardAnnouncementWidget.
     */
    override fun show(announcementWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as AnnouncementModuleController).repository.loadAnnouncementWidget(
            "subjectsWidget",
            announcementWidgetRepositoryCommunication,
            false
        )
    }

    override fun getWidget(): MooWidget {
        // Passing this twice means the widget's contract calls and its controller-based casts both
        // resolve to this object.
        announcementSubjectWidget = AnnouncementSubjectsWidget(this, this)
        return announcementSubjectWidget!!
    }

    override fun announcementDetailViaWidgetClick(data: AnnouncementList) {
        (moduleController as AnnouncementModule).announcementDetailViaWidgetClick(data)
    }

    override fun goToAnnouncementListViaWidgetClick() {
        (moduleController as AnnouncementModule).goToAnnouncementListViaWidgetClick()
    }

    /**
     * Subject-specific click handlers, called from the UI's subject click callbacks.
     */
    override fun announcementSubjectDetailViaWidgetClick(data: AnnouncementList) {
        (moduleController as AnnouncementModule).announcementSubjectDetailViaWidgetClick(data)
    }

    override fun goToAnnouncementSubjectListViaWidgetClick() {
        (moduleController as AnnouncementModule).goToAnnouncementSubjectListViaWidgetClick()
    }

    override fun syncDashboardAnnouncementWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {

    }

    /**
     * Called by the UI with the token from its SubjectContext, which scopes the repository load to
     * that subject; forceUpdate is true when the UI refreshes.
     */
    override fun syncSubjectDashboardAnnouncementWidget(
        token: String,
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as AnnouncementModuleController).repository.loadAnnouncementWidget(
            "subjectsWidget",
            widgetRepositoryCommunication,
            forceUpdate,
            token
        )
    }

    /**
     * Hands the subject context on so the module opens announcement creation for that same
     * subject.
     */
    override fun createdEvent(subjectContext: SubjectContext) {
        (moduleController as AnnouncementModule).openCreateAnnouncement(subjectContext)
    }
}
