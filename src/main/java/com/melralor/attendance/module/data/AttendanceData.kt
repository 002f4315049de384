/*
 * Bundles one attendance record with its subject and program contexts plus an optional alert and
 * optional label strings, serializable as a MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Serializing this class also requires serializers for SubjectContext, ProgramContext,
 * AttendanceAlert and Attendance.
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
