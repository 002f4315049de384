/*
 * Navigation callbacks with empty default bodies, so implementers override only the ones they
 * handle and calls to the rest do nothing.
 */
package com.melralor.participants.module.interfaces

import com.melralor.participants.module.data.ParticipantVO

interface ParticipantModule{
    fun loadDetail(data: List<ParticipantVO>, position: Int, filter: String){}

    fun participantDetailViaWidgetClick(data: List<ParticipantVO>){}

    fun goToParticipantListViaWidgetClick(filter: String){}

    fun loadSubjectDetail(participant: ParticipantVO){}

    fun participantSubjectDetailViaWidgetClick(data: ParticipantVO){}

    fun goToParticipantSubjectListViaWidgetClick(filter: String){}
}
