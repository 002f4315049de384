/*
 * Serializable MooEntity holding one qrUrl string for attendance QR generation.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceGenerateQRData(
    val qrUrl: String
) : MooEntity
