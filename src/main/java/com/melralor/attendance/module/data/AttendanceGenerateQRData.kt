/*
 * Serializable single-field MooEntity that carries a QR URL string.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class AttendanceGenerateQRData(
    val qrUrl: String,

    ) : MooEntity {

}
