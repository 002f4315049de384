/*
 * Pairs an optional attendance alert and statistics with a list of attendance items, as one
 * kotlinx-serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceByStudentInfoData(
    val alert: AttendanceAlert?,
    val statistics: StatisticsDetail,
    val list: List<AttendanceItem>,
) : MooEntity
