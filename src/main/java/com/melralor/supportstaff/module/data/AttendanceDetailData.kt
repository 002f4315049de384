/*
 * Holds one subject's attendance details (context, optional alert, statistics, attendance entries
 * and check-in permissions) as a serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * isCheckInAllowed is required, while the QR and location flags are nullable, so they can be
 * absent rather than true or false.
 */
@Serializable
data class AttendanceDetailData(
    val subjectContext: SubjectContext,
    val attendanceAlert: AttendanceAlert?,
    val statistics: StatisticsDetail,
    val attendanceList: List<AttendanceItem>,
    val programContext: ProgramContext,
    val isCheckInAllowed: Boolean,
    val isAllowedQR: Boolean?,
    val isAllowedLocation: Boolean?
) : MooEntity
