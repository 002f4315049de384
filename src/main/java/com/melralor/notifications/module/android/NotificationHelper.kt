/*
 * Builds and posts the module's Android notifications and channels, and computes unseen counts.
 * Push notifications go to the PUSH channel under a random id, so several can coexist, and each
 * carries the push data as extras on an intent that opens SplashScreen. The portal notification
 * uses one fixed id, so each update replaces it or cancels it when the count reaches zero, and the
 * launcher badge is set to the same count. The channel is created before every post; below Android
 * O channel setup does nothing.
 */
package com.melralor.notifications.module.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melralor.core.implementations.SplashScreen
import com.melralor.core.theme.MooViewResources
import com.melralor.core.utils.MooDate
import com.melralor.notifications.module.data.Notification
import com.melralor.notifications.module.data.NotificationData
import me.leolin.shortcutbadger.ShortcutBadger
import java.util.Random

object NotificationHelper {

    private const val TAG = "NotificationHelper"
    /**
     * A fixed id, so each portal update replaces the previous notification instead of adding
     * another.
     */
    private const val PORTAL_NOTIFICATION_ID = 333

    fun getUnseenCount(data: NotificationData?): Int {
        return getUnseen(data).size
    }

    /**
     * Null data gives an empty list. Without a last-seen date every notification counts as unseen.
     * Otherwise only unread notifications whose MooDate.getDiffTime against the last-seen date is
     * negative are counted.
     */
    fun getUnseen(data: NotificationData?): List<Notification> {
        if (data == null) {
            return emptyList()
        }
        val lastSeenDate = data.lastSeenDate
        return if (lastSeenDate != null) {
            data.list.filter { notification ->
                try {
                    (MooDate(notification.date).getDiffTime(MooDate(lastSeenDate).getDate()) < 0) && notification.unread
                } catch (e: Exception) {
                    // Any exception while parsing or comparing a date excludes only that
                    // notification, not the whole list.
                    false
                }
            }
        } else {
            data.list
        }
    }

    /**
     * The when is exhaustive over Channel, so a new enum value needs a branch here.
     */
    internal fun createNotificationChannel(context: Context, viewResources: MooViewResources, channel: Channel) {
        when (channel) {
            Channel.PUSH -> createPushNotificationChannel(context, viewResources)
            Channel.PORTAL -> createPortalNotificationChannel(context, viewResources)
        }
    }

    private fun createPushNotificationChannel(context: Context, viewResources: MooViewResources) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = Channel.PUSH.id
            val name = viewResources.getString("generalChannelName")
            val description = viewResources.getString("generalChannelDescription")
            createNotificationChannel(context, id, name, description)
        }
    }

    private fun createPortalNotificationChannel(context: Context, viewResources: MooViewResources) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = Channel.PORTAL.id
            val name = viewResources.getString("portalChannelName")
            val description = viewResources.getString("portalChannelDescription")
            // The portal channel uses minimum importance, while the push channel takes the
            // default.
            createNotificationChannel(context, id, name, description, NotificationManager.IMPORTANCE_MIN)
        }
    }

    /**
     * Android accepts a repeated create for an existing id, so this runs before every post; such a
     * call can update the name and description but does not change the importance.
     */
    private fun createNotificationChannel(context: Context, id: String, name: String, description: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channel = NotificationChannel(id, name, importance)
            channel.description = description
            channel.enableVibration(true)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    internal fun removeNotificationChannel(context: Context, channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.deleteNotificationChannel(channelId)
        }
    }

    internal fun showPushNotification(context: Context, viewResources: MooViewResources, title: String, content: String, data: Map<String, String>) {
        val channel = Channel.PUSH
        createNotificationChannel(context, viewResources, channel)
        val builder = NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(getNotificationIcon(viewResources))
                .setContentTitle(title)
        // A tint is applied only when a "push" style with a font color exists.
        viewResources.getStyle("push")?.fontColor?.let { builder.setColor(it) }
        builder.setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val intent = Intent(context, SplashScreen::class.java)
        // Every data entry becomes a string extra, so the screen that opens can read the payload.
        for ((key, value) in data.entries) {
            intent.putExtra(key, value)
        }

        // nextInt(8999) gives 0..8998, so the id lies in 1000..9998. It serves as both the
        // PendingIntent request code and the notification id, and a repeated value replaces the
        // earlier notification.
        val requestCode = Random().nextInt(8999) + 1000
        builder.setContentIntent(PendingIntent.getActivity(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val notification = builder.build()
        // Auto-cancel removes the notification once it is tapped.
        notification.flags = notification.flags or android.app.Notification.FLAG_AUTO_CANCEL

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(requestCode, notification)
    }

    internal fun showPortalNotification(context: Context, moduleId: String, count: Int) {
        showPortalNotification(context, MooViewResources(moduleId), count)
    }

    internal fun showPortalNotification(context: Context, viewResources: MooViewResources, count: Int) {
        val channel = Channel.PORTAL
        // A zero count cancels the portal notification and clears the badge without creating the
        // channel.
        if (count == 0) {
            NotificationManagerCompat.from(context).cancel(PORTAL_NOTIFICATION_ID)
            updateBadge(context, count)
            return
        }
        createNotificationChannel(context, viewResources, channel)

        val builder = NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(getNotificationIcon(viewResources))
                .setContentTitle(viewResources.getString("portalChannelNotificationTitle")
                        .let {
                            // The title resource is a format pattern that receives the count.
                            String.format(it, count)
                        })
                .setNumber(count)
        viewResources.getStyle("push")?.fontColor?.let { builder.setColor(it) }
        builder.setPriority(NotificationCompat.PRIORITY_LOW)

        // Swiping the notification away sends ACTION_DISMISS to NotificationBroadcastReceiver with
        // a channel extra of 2.
        val dismissIntent = dismissIntent(context, 2)
        builder.setDeleteIntent(dismissIntent)

        builder.setContentIntent(
                PendingIntent.getActivity(context, 0, Intent(context, SplashScreen::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(PORTAL_NOTIFICATION_ID, notification)
        updateBadge(context, count)
    }

    /**
     * The request code is always 0 and extras do not make PendingIntents distinct, so with
     * FLAG_UPDATE_CURRENT a later call overwrites the extras of an earlier intent for this
     * receiver and action.
     */
    private fun dismissIntent(context: Context, channel: Int, id: String? = null): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        id?.also {
            intent.putExtra("id", id)
        }
        intent.putExtra("channel", channel)
        intent.action = NotificationBroadcastReceiver.ACTION_DISMISS
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Sets the launcher icon badge through ShortcutBadger; a count of 0 removes the badge.
     */
    fun updateBadge(context: Context, count: Int) {
        ShortcutBadger.applyCount(context, count)
    }

    /**
     * Looks up the icon resource id by the name "status_icon" in the module's view resources.
     */
    private fun getNotificationIcon(viewResources: MooViewResources): Int {
        return viewResources.getImage("status_icon")
    }
}
