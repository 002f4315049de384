package com.melralor.notifications.module.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Told when the user swipes away the portal summary (action DISMISS, extra "channel" 2):
 * the launcher badge that goes with it is cleared.
 */
class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_DISMISS && intent.getIntExtra("channel", 0) == PORTAL_CHANNEL) {
            NotificationHelper.updateBadge(context, 0)
        }
    }

    companion object {
        const val ACTION_DISMISS = "com.melralor.notifications.action.DISMISS"
        private const val PORTAL_CHANNEL = 2
    }
}
