/*
 * Serializable entity holding a student's attendance status string and a token, usable as a
 * MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class StudentAttendanceItem(
    var status: String,
    var token: String,
) : MooEntity
