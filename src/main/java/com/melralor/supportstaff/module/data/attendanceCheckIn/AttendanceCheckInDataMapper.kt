/*
 * Maps the decoded check-in response to AttendanceCheckInInfoData. Status and message are copied
 * directly, and the optional error list is converted item by item through two overloads of
 * mapFromErrorItem.
 */
package com.melralor.supportstaff.module.data.attendanceCheckIn

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceCheckInInfoData
import com.melralor.supportstaff.module.data.ErrorItem

class AttendanceCheckInDataMapper: Mapper<AttendanceCheckInAPI.DetailDataZ, AttendanceCheckInInfoData>() {
    /**
     * A null error list stays null rather than becoming empty, while an empty list maps to an
     * empty list.
     */
    override fun mapFrom(from: AttendanceCheckInAPI.DetailDataZ): AttendanceCheckInInfoData {
        return AttendanceCheckInInfoData(
            from.status,
            from.message,
            from.error?.let { mapFromErrorItem(it) })
    }

    /**
     * Inside the loop, the single-item overload is chosen by argument type, since both helpers
     * share one name.
     */
    private fun mapFromErrorItem(errorItemList: List<AttendanceCheckInAPI.ErrorItemZ>): List<ErrorItem> {
        val list = mutableListOf<ErrorItem>()
        errorItemList.forEach() {
            list.add(mapFromErrorItem(it))
        }
        return list
    }

    private fun mapFromErrorItem(errorItem: AttendanceCheckInAPI.ErrorItemZ): ErrorItem {
        return ErrorItem(
            errorItem.id,
            errorItem.message
        )
    }
}
