/*
 * Maps the raw QR payload to AttendanceGenerateQRData by copying its single qrUrl string
 * unchanged.
 */
package com.melralor.attendance.module.data.attendanceGenerateQR

import com.melralor.attendance.module.data.AttendanceGenerateQRData
import com.melralor.core.utils.Mapper

class AttendanceGenerateQRDataMapper : Mapper<AttendanceGenerateQRAPI.DetailDataZ, AttendanceGenerateQRData>() {
    override fun mapFrom(from: AttendanceGenerateQRAPI.DetailDataZ) = AttendanceGenerateQRData(
        qrUrl = from.qrUrl
    )
}
