/*
 * Serializable notification payload holding an optional last-seen date string and a mutable
 * notification list.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class NotificationData(
    var lastSeenDate: String? = null,
    val list: MutableList<Notification>
) : MooEntity
