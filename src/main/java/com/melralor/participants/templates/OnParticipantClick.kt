/*
 * Row tap callback passing the whole list plus the tapped index.
 */
package com.melralor.participants.templates

import com.melralor.participants.module.data.ParticipantVO

interface OnParticipantClick {
    fun onParticipantsItemClickListener(data: List<ParticipantVO>, position: Int)
}
