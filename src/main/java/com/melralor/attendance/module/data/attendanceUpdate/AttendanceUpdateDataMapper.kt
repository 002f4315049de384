/*
 * Turns the decoded update response into AttendanceCheckInInfoData by copying its message, which
 * is null when the response has none.
 */
package com.melralor.attendance.module.data.attendanceUpdate

import com.melralor.attendance.module.data.AttendanceCheckInInfoData
import com.melralor.core.utils.Mapper

class AttendanceUpdateDataMapper : Mapper<AttendanceUpdateAPI.DetailDataZ, AttendanceCheckInInfoData>() {

    override fun mapFrom(from: AttendanceUpdateAPI.DetailDataZ): AttendanceCheckInInfoData {

        return AttendanceCheckInInfoData(
            message = from.message
        )
    }
}
