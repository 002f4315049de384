/*
 * Bundles a subject context, an optional attendance alert, a student list and statistics into one
 * kotlinx-serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * Alert is the only nullable field here.
 */
@Serializable
data class AttendanceByStudentData(
    val subjectContext: SubjectContext,
    val alert: AttendanceAlert?,
    val studentList: List<Student>,
    val statistics: StatisticsDetail,
) : MooEntity
