/*
 * Carries the check-in response as a single nullable "message" string, decoded with
 * kotlinx.serialization.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceCheckInInfoData(
    @SerialName("message")
    val message: String?
) : MooEntity
