package com.melralor.notifications.module.android

/**
 * Pieces of a received push data message.
 */
class Push {

    /**
     * What a push asks for: show a system notification, add the item quietly, or resync the list.
     */
    enum class Type {
        DISPLAY, SILENT, SYNC
    }

    /**
     * Title and body of a push to display, read with the same keys as Notification.fromMap.
     */
    data class PushNotification(val title: String, val body: String) {
        companion object {
            /**
             * Null when the payload has no title or no body.
             */
            fun fromMap(map: Map<String, String>): PushNotification? {
                val title = map["title"].takeUnless { it.isNullOrEmpty() } ?: map["notificationTitle"] ?: return null
                val body = map["body"].takeUnless { it.isNullOrEmpty() } ?: map["notificationBody"] ?: return null
                return PushNotification(title, body)
            }
        }
    }
}
