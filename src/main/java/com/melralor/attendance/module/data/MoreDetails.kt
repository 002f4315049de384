/*
 * Serializable MooEntity carrying a url and a urlMode, either of which may be null.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MoreDetails(
    val url: String?,
    val urlMode: String?
) : MooEntity
