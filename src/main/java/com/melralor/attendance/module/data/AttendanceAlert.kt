package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * An attendance alert message with its style and info URL.
 */
@Serializable
data class AttendanceAlert(
    val message: String?,
    val style: String?,
    val infoUrl: String?
): MooEntity
