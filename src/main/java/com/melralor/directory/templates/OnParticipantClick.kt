/*
 * Click callback for a participant row, identified only by its position.
 */
package com.melralor.directory.templates

interface OnParticipantClick {
    fun onParticipantsItemClickListener(position: Int)
}
