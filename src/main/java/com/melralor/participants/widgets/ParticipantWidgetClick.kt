/*
 * Declares click callbacks that widget code can call, each with an empty default body, so an
 * implementer overrides only the clicks it handles; ClassmateWidget overrides the classmate-list
 * one.
 */
package com.melralor.participants.widgets

import com.melralor.participants.module.data.ParticipantVO

interface ParticipantWidgetClick {
    fun participantDetailViaWidgetClick(data: List<ParticipantVO>) {
        //if needed
    }

    fun goToParticipantListViaWidgetClick(filter: String) {
        //if needed
    }

    fun goToClassmateListViaWidgetClick(filter: String) {
        //if needed
    }

    fun goToPopupDialogViaWidgetClick(data: List<ParticipantVO>) {
        //if needed
    }
}
