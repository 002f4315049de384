/*
 * Copies each decoded check-info field unchanged into AttendanceCheckInfoData.
 * AttendanceCheckInfoAPI uses this class as its mapper.
 */
package com.melralor.supportstaff.module.data.attendanceCheckInfo

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceCheckInfoData

class AttendanceCheckInfoDataMapper :
    Mapper<AttendanceCheckInfoAPI.DetailDataZ, AttendanceCheckInfoData>() {

    override fun mapFrom(from: AttendanceCheckInfoAPI.DetailDataZ): AttendanceCheckInfoData =
        AttendanceCheckInfoData(
            requestTime = from.requestTime,
            checkInStatus = from.checkInStatus,
            isAllowed = from.isAllowed
        )
}
