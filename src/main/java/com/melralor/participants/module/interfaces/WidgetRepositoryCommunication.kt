/*
 * Receiver for loadParticipantWidget events; failure, retry and refresh must be implemented, while
 * both data callbacks default to doing nothing.
 */
package com.melralor.participants.module.interfaces

import com.melralor.participants.module.data.Data
import com.melralor.participants.module.data.ParticipantVO

interface WidgetRepositoryCommunication {

    fun passDataToWidget(data: Data) {}

    fun passWidgetFailure(error: Exception)

    fun passWidgetRetry()

    fun dataIsRefreshing()

    fun passDataToClassmateWidget(data: List<ParticipantVO>?) {}

}
