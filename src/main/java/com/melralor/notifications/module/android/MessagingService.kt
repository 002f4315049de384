/*
 * Routes an incoming push data map by its "type" value. DISPLAY posts a system notification and,
 * when the app is started and in the foreground, refreshes the notification list. SILENT either
 * triggers a sync or stores the notification locally. SYNC only triggers a sync. The repository
 * comes from the ModuleController that Router returns for the configured notification module id,
 * so every repository call is skipped when no module id is configured.
 */
package com.melralor.notifications.module.android

import android.content.Context
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.theme.MooViewResources
import com.melralor.notifications.module.ModuleController
import com.melralor.notifications.module.android.Push.PushNotification
import com.melralor.notifications.module.android.Push.Type
import com.melralor.notifications.module.data.Notification
import com.melralor.notifications.module.data.Repository

open class MessagingService(val context: Context) {

    /**
     * Null when no notification module is configured; both lazy values are resolved on first use,
     * not at construction.
     */
    private val moduleId by lazy { ConfigurationManager.notificationModule() }
    private val moduleController by lazy { moduleId?.let { Router.getInstance(it) as ModuleController } }

    fun loadPush(data: Map<String, String>) {
        MooLog.d(TAG, "Data received: $data")
        // Deletes two fixed channel ids on every push before routing; below Android O these calls
        // do nothing.
        NotificationHelper.removeNotificationChannel(context, "asd")
        NotificationHelper.removeNotificationChannel(context, "low")
        MooApplication.boot()
        // A missing or unknown type becomes null and falls to the else branch; for example
        // "display" in lower case fails because valueOf is case-sensitive and throws
        // IllegalArgumentException.
        val type: Type? = data["type"]?.let {
            try {
                Type.valueOf(it)
            } catch (ex: IllegalArgumentException) {
                null
            }
        }
        when (type) {
            Type.DISPLAY -> {
                // Display Notification
                PushNotification.fromMap(data)?.also { notificationData ->
                    NotificationHelper.showPushNotification(context,
                        getViewResources(),
                        notificationData.title,
                        notificationData.body,
                        data)

                    // If the app is in the foreground, sync the notification list.
                    if (MooApplication.isStarted() && MooApplication.isOnForeground()) {
                        // The parsed notification only serves as a validity check; the sync itself
                        // does not use it.
                        val notification = Notification.fromMap(data)
                        notification?.also {
                            getRepository()?.syncNotifications(true)
                        }
                    }

                }
            }
            Type.SILENT -> {
                MooLog.d(TAG, "Silent Notification")
                val notification = Notification.fromMap(data)
                MooLog.d(TAG, "Notification: $notification")
                if (notification != null) {
                    // Outside the foreground the notification is added to the repository locally
                    // instead of triggering a sync.
                    if (MooApplication.isStarted() && MooApplication.isOnForeground()) {
                        MooLog.d(TAG, "App is running, requesting to module.")
                        syncNotifications()
                    } else {
                        MooLog.d(TAG, "App is not running, instantiating the repository.")
                        getRepository()?.addLocalNotification(notification)
                    }
                } else {
                    MooLog.d(TAG, "Notification structure is not valid")
                }
            }
            Type.SYNC -> {
                syncNotifications()
            }
            else -> {
                MooLog.d(TAG, "Push notification type is not valid")
            }
        }
    }

    /**
     * Falls back to default view resources when no module id is configured.
     */
    private fun getViewResources() = moduleId?.let { MooViewResources(it) } ?: MooViewResources()

    private fun getRepository(): Repository? {
        return moduleController?.repository
    }

    private fun syncNotifications() {
        getRepository()?.syncNotifications(true)
    }

    companion object {
        private const val TAG = "MessagingService"

    }
}
