package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * An attendance value with its display color and label.
 */
@Serializable
data class Attendance(
    val value: String,
    val color: String?,
    val keyLabel: String?,
    val extension: String? = ""
): MooEntity
