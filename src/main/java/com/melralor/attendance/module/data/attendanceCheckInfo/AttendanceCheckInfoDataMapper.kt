/*
 * Copies the three fields of the check-info payload one to one into AttendanceCheckInfoData, with
 * no renaming, defaults or checks.
 */
package com.melralor.attendance.module.data.attendanceCheckInfo

import com.melralor.attendance.module.data.AttendanceCheckInfoData
import com.melralor.core.utils.Mapper

class AttendanceCheckInfoDataMapper : Mapper<AttendanceCheckInfoAPI.DetailDataZ, AttendanceCheckInfoData>() {
    override fun mapFrom(from: AttendanceCheckInfoAPI.DetailDataZ) = AttendanceCheckInfoData(
        requestTime = from.requestTime,
        checkInStatus = from.checkInStatus,
        isAllowed = from.isAllowed
    )
}
