/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message's data map to
 * MessagingService.loadPush, which decides what to show or sync; token refreshes are ignored.
 */
package com.melralor.notifications.module.android

import com.google.firebase.messaging.RemoteMessage
import com.melralor.core.implementations.MooLog

class FirebaseMessagingService: com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Built on the first message received, with this service as its Context.
     */
    private val messagingService by lazy { MessagingService(this) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MooLog.d(TAG, "Message Received: ${remoteMessage.data}")
        messagingService.loadPush(remoteMessage.data)
    }

    override fun onNewToken(token: String) {}

    companion object {
        private const val TAG = "FirebaseMessagingService"
    }

}
