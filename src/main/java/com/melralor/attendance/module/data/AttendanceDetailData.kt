package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Attendance details for a subject.
 *
 * Holds the attendance alert, the statistics, the list of individual
 * attendance items and the footer text for a subject.
 *
 * @property subjectContext The context of the subject the attendance belongs to.
 * @property attendanceAlert The alert associated with the attendance, if any.
 * @property statistics The statistics for the subject's attendance, if any.
 * @property attendanceList The list of individual attendance items.
 * @property programContext The context of the program the subject belongs to.
 * @property isCheckInAllowed Whether check-in is allowed.
 * @property allowPastAttendance Whether past attendance is allowed, if known.
 * @property isAllowedQR Whether QR check-in is allowed, if known.
 * @property isAllowedLocation Whether location check-in is allowed, if known.
 * @property footerText The footer text, if any.
 */
@Serializable
data class AttendanceDetailData(
    val subjectContext: SubjectContext,
    val attendanceAlert: AttendanceAlert?,
    val statistics: StatisticsDetail?,
    val attendanceList: List<AttendanceItem>,
    val programContext: ProgramContext,
    val isCheckInAllowed: Boolean,
    val allowPastAttendance: Boolean?,
    val isAllowedQR: Boolean?,
    val isAllowedLocation: Boolean?,
    val footerText: String?
) : MooEntity
