/*
 * Bundles an attendance value with subject and program contexts, an optional alert and two
 * optional label strings as one serializable entity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Every property type, including Attendance, AttendanceAlert and both contexts, must itself be
 * serializable, and the three nullable fields may be null.
 */
@Serializable
data class AttendanceData(
    val subjectContext: SubjectContext,
    val attendanceAlert: AttendanceAlert?,
    val optionalLabelColor: String?,
    val optionalValueLabel: String?,
    val attendance: Attendance,
    val programContext: ProgramContext,
) : MooEntity
