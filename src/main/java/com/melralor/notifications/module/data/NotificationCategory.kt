/*
 * Holds a notification category's id and name, which Notification.fromMap fills from the map.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class NotificationCategory (
    val id: String,
    val name: String
) : MooEntity
