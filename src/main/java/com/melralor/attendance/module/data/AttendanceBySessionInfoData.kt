/*
 * Bundles a student list with optional statistics, filter data and qrUrl into one serializable
 * MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

/**
 * Only studentList is required; the other three fields may be null.
 */
@Serializable
data class AttendanceBySessionInfoData(
    val studentList: List<Student>,
    val statistics: Statistics?,
    val categoryData: FilterData?,
    val qrUrl: String?
): MooEntity
