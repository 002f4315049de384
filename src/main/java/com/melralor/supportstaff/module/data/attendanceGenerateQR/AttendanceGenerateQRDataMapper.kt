/*
 * Turns the raw DetailDataZ into the AttendanceGenerateQRData entity, copying qrUrl unchanged.
 */
package com.melralor.supportstaff.module.data.attendanceGenerateQR

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceGenerateQRData

class AttendanceGenerateQRDataMapper: Mapper<AttendanceGenerateQRAPI.DetailDataZ,AttendanceGenerateQRData>() {
    override fun mapFrom(from: AttendanceGenerateQRAPI.DetailDataZ): AttendanceGenerateQRData {
        return AttendanceGenerateQRData(qrUrl = from.qrUrl)
    }
}
