/*
 * Carries one student's attendance response: alert and statistics may be null, while a missing
 * "list" key makes decoding fail because it has no default.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceByStudentInfoData(
    @SerialName("alert")
    val alert: AttendanceAlert?,
    @SerialName("statistics")
    val statistics: StatisticsDetail?,
    @SerialName("list")
    val list: List<AttendanceItem>
) : MooEntity
