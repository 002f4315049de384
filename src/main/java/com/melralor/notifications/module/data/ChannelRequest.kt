/*
 * Serializable channel id with an enabled flag, declared var so it can change after construction.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ChannelRequest(val id: String, var enabled: Boolean) : MooEntity
