/*
 * Holds one serializable notification and builds it from a flat string map. fromMap reads required
 * keys, falls back to alternate keys for title and body, and applies defaults for unread and url.
 * Any missing key or unknown mode makes it log the problem and return null instead of throwing.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import kotlinx.serialization.Serializable

@Serializable
data class Notification (
    val title: String,
    val description: String,
    val date: String,
    val category: NotificationCategory,
    val notificationId: String,
    var unread: Boolean,
    val url: String? = null,
    val urlMode: Mode
): MooEntity {
    companion object {
        fun fromMap(map: Map<String, String>): Notification? {
            try {
                val notificationId: String = map["notificationId"] ?: throw MooException("Notification 'notificationId' parameter is missing")
                // The "notificationTitle" fallback is used only when "title" is missing or empty,
                // so {"title": "", "notificationTitle": "Hi"} gives "Hi". The description on the
                // next line follows the same rule with "body" and "notificationBody".
                val title: String = if (map["title"].isNullOrEmpty()) map["notificationTitle"] ?: throw MooException("Notification 'title' parameter is missing") else map["title"]!!
                val description: String =  if (map["body"].isNullOrEmpty()) map["notificationBody"] ?: throw MooException("Notification 'body' parameter is missing") else map["body"]!!
                val date: String = map["date"] ?: throw MooException("Notification 'date' parameter is missing")
                // A missing key means unread. Otherwise only "true", in any letter case, gives
                // true, so "yes" or "1" gives false.
                val unread: Boolean = map["unread"]?.toBoolean() ?: true
                val categoryId: String = map["categoryId"] ?: throw MooException("Notification 'categoryId' parameter is missing")
                val categoryName: String = map["categoryName"] ?: throw MooException("Notification 'categoryName' parameter is missing")
                val url = map["url"]
                val urlMode: String = map["urlMode"] ?: throw MooException("Notification 'urlMode' parameter is missing")
                // valueOf needs an exact constant name, or it throws IllegalArgumentException,
                // which the catch below turns into null.
                val mode = Mode.valueOf(urlMode)
                val category = NotificationCategory(categoryId, categoryName)
                return Notification (
                    title = title,
                    description = description,
                    date = date,
                    category = category,
                    notificationId = notificationId,
                    unread = unread,
                    url = url,
                    urlMode = mode
                )
            } catch (e: Exception) {
                // Every failure reaches this line, including a missing key and an unknown mode.
                MooLog.d("Notifications", "Not well-formed notification: ${e.message}")
                return null
            }
        }
    }
}
