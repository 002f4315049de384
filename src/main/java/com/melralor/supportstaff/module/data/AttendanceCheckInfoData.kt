/*
 * Models attendance check state for kotlinx.serialization, holding requestTime as an Int plus two
 * flags, checkInStatus and isAllowed.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceCheckInfoData(
    @SerialName("requestTime") val requestTime: Int,
    @SerialName("checkInStatus") val checkInStatus: Boolean,
    @SerialName("isAllowed") val isAllowed: Boolean
) : MooEntity
