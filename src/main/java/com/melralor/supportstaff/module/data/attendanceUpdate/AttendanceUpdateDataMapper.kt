/*
 * Converts the attendance-update response into the app's AttendanceCheckInInfoData by copying
 * status and message and rebuilding each error item as an ErrorItem.
 */
package com.melralor.supportstaff.module.data.attendanceUpdate

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceCheckInInfoData
import com.melralor.supportstaff.module.data.ErrorItem

class AttendanceUpdateDataMapper : Mapper<AttendanceUpdateAPI.DetailDataZ, AttendanceCheckInInfoData>() {
    override fun mapFrom(from: AttendanceUpdateAPI.DetailDataZ): AttendanceCheckInInfoData =
        AttendanceCheckInInfoData(
            status = from.status,
            message = from.message,
            error = from.error?.let { mapFromErrorItem(it) }
        )

    /**
     * Keeps the input order, and an empty input yields an empty list.
     */
    private fun mapFromErrorItem(from: List<AttendanceUpdateAPI.ErrorItemZ>): List<ErrorItem> {
        val list: MutableList<ErrorItem> = mutableListOf()
        from.forEach {
            // The argument is a single ErrorItemZ, so this calls the one-item overload below, not
            // this method again.
            list.add(mapFromErrorItem(it))
        }
        return list
    }

    private fun mapFromErrorItem(from: AttendanceUpdateAPI.ErrorItemZ): ErrorItem =
        ErrorItem(
            id = from.id,
            message = from.message
        )
}
