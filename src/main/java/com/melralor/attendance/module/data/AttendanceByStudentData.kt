/*
 * Bundles a SubjectContext and a required student list with an optional alert and StatisticsDetail
 * into one serializable MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.SubjectContext
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs every field type here to be serializable as well.
 */
@Serializable
data class AttendanceByStudentData(
    val subjectContext: SubjectContext,
    val alert: AttendanceAlert?,
    val studentList: List<Student>,
    val statistics: StatisticsDetail?
): MooEntity
