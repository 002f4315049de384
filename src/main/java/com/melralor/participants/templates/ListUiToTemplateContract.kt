/*
 * Hands the template the list, tapped index and active filter.
 */
package com.melralor.participants.templates

import com.melralor.participants.module.data.ParticipantVO

interface ListUiToTemplateContract {
    fun selectedParticipant(data: List<ParticipantVO>, position: Int, filter: String)
}
