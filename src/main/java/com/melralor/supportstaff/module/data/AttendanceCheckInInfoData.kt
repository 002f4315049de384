/*
 * Models an attendance check-in response for kotlinx.serialization: the status string is required,
 * while message and the error list may be null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceCheckInInfoData(
    @SerialName("status") val status: String,
    @SerialName("message") val message: String?,
    @SerialName("error") val error: List<ErrorItem>?
) : MooEntity
