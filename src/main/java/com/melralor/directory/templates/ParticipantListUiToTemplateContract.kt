/*
 * Reports a chosen participant as a list plus an index into it.
 */
package com.melralor.directory.templates

import com.melralor.directory.module.data.ParticipantVO

interface ParticipantListUiToTemplateContract {
    fun selectedParticipant(list: List<ParticipantVO>, position: Int)
}
