/*
 * Holds one attendance check-in result, a request time with two flags, serializable as a
 * MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceCheckInfoData(
    val requestTime: Int,
    val checkInStatus: Boolean,
    val isAllowed: Boolean
) : MooEntity
