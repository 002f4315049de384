package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The attendance mark of a student in a session; the type changes when the staff marks it.
 */
@Serializable
data class AttendanceStatus(
    var attendanceId: String?,
    var attendanceType: String?,
    var color: String?
) : MooEntity
