/*
 * Serializable record of a session's optional title and subtitle plus a required date.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The date stays a raw String; nothing here parses or validates it.
 */
@Serializable
data class SessionInfo(
    val title: String?,
    val subtitle: String?,
    val date: String
) : MooEntity
