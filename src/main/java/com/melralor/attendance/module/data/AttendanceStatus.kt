package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * data class - AttendanceStatus
 */
@Serializable
data class AttendanceStatus (

    var attendanceId: String?,
    var attendanceType: String?,
    var color: String?

) : MooEntity
