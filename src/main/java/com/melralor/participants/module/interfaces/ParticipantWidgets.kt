/*
 * Both widget callbacks default to doing nothing; override only what's needed.
 */
package com.melralor.participants.module.interfaces

interface ParticipantWidgets {
    fun show(participantWidgetRepositoryCommunication: WidgetRepositoryCommunication) {}

    fun error(error: String) {}
}
