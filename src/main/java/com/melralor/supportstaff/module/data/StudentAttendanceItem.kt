/*
 * Serializable attendance record pairing a status string with a token, usable as a MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class StudentAttendanceItem(
    var status: String,
    var token: String,
) : MooEntity
