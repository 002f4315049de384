/*
 * Serializable MooEntity wrapping a single list of AttendanceData items.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceList(
    val list : List<AttendanceData>
)  : MooEntity
