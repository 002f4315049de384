/*
 * Serializable MooEntity that wraps a mutable list of AttendanceData entries.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceList(
    val list: MutableList<AttendanceData>

) : MooEntity
