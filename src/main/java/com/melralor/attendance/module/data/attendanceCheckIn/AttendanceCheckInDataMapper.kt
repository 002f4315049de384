/*
 * Turns the check-in reply into AttendanceCheckInInfoData by copying its optional message, so a
 * missing message stays null.
 */
package com.melralor.attendance.module.data.attendanceCheckIn

import com.melralor.attendance.module.data.AttendanceCheckInInfoData
import com.melralor.core.utils.Mapper

class AttendanceCheckInDataMapper : Mapper<AttendanceCheckInAPI.DetailDataZ, AttendanceCheckInInfoData>() {

    override fun mapFrom(from: AttendanceCheckInAPI.DetailDataZ): AttendanceCheckInInfoData {
        return AttendanceCheckInInfoData(message = from.message)
    }
}
