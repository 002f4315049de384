/*
 * Serializable data holding a category id and the list of channel requests that belong to it.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class CategoryRequest(val id: String, val channels: List<ChannelRequest>) : MooEntity
