/*
 * Bundles a student list, statistics, optional filter data and an optional QR link into one
 * serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

/**
 * Student, Statistics and FilterData must also be serializable, because the generated serializer
 * covers every property.
 */
@Serializable
data class AttendanceBySessionInfoData(
    val studentList: List<Student>,
    val statistics: Statistics,
    val categoryData: FilterData?,
    val qrUrl: String?
) : MooEntity
