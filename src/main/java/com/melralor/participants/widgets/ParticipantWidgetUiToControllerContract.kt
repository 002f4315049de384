/*
 * Defines the calls a widget UI makes into its controller: loading dashboard data into a
 * WidgetRepositoryCommunication callback, and navigation on item clicks. The two list-navigation
 * methods default to doing nothing, while the rest must be implemented.
 */
package com.melralor.participants.widgets

import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.WidgetRepositoryCommunication

interface ParticipantWidgetUiToControllerContract {
    fun syncDashboardParticipantWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    )

    fun participantDetailViaWidgetClick(data: List<ParticipantVO>)

    fun goToParticipantListViaWidgetClick(filter: String) {
        //if needed
    }

    fun goToParticipantSubjectListViaWidgetClick(filter: String) {
        //if needed
    }

    fun participantSubjectDetailViaWidgetClick(data: ParticipantVO)
}
