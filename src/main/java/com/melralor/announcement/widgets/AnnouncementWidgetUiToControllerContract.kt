/*
 * Declares the calls a widget UI makes into its controller: opening the announcement list or an
 * entry, in dashboard and subject variants, and syncing widget data through a repository callback.
 */
package com.melralor.announcement.widgets

import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.interfaces.WidgetRepositoryCommunication
import com.melralor.core.implementations.context.SubjectContext

interface AnnouncementWidgetUiToControllerContract {

    fun goToAnnouncementListViaWidgetClick()

    fun announcementDetailViaWidgetClick(data: AnnouncementList)

    fun syncDashboardAnnouncementWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    )

    /**
     * This and createdEvent have empty default bodies, so implementers need not override them.
     */
    fun syncSubjectDashboardAnnouncementWidget(
        token: String,
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {}

    fun goToAnnouncementSubjectListViaWidgetClick()

    fun announcementSubjectDetailViaWidgetClick(data: AnnouncementList)

    fun createdEvent(subjectContext:SubjectContext){

    }

}
