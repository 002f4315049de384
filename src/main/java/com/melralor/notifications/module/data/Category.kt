package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * A notification category of the settings screen with its delivery channels.
 */
@Serializable
data class Category(
    val id: String,
    val title: String,
    val description: String,
    val channels: List<Channel>
) : MooEntity
