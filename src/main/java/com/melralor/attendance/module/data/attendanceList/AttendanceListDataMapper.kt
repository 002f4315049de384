/*
 * Converts a decoded attendance-list response into an AttendanceList. mapFrom passes the response
 * to mapAttendance, which walks the entries in order. For each entry it builds one AttendanceData
 * from the subject context, the attendance value, the optional label fields, the alert and the
 * nested program context. mapFromAlerts handles the one optional part. No state is kept between
 * calls, so one mapper instance can be reused.
 */
package com.melralor.attendance.module.data.attendanceList

import com.melralor.attendance.module.data.Attendance
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceData
import com.melralor.attendance.module.data.AttendanceList
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper

class AttendanceListDataMapper : Mapper<ListApi.DataListZ, AttendanceList>() {

    override fun mapFrom(from: ListApi.DataListZ): AttendanceList {

        return AttendanceList(
            list = mapAttendance(from).toMutableList()
        )
    }

    /**
     * If the response list is null or has no entries, this returns an empty list, so mapFrom still
     * yields an AttendanceList for an empty payload. Otherwise the output keeps the input order.
     */
    private fun mapAttendance(from: ListApi.DataListZ): List<AttendanceData> {
        val attendanceList: MutableList<AttendanceData> = mutableListOf()

        if (!from.list.isNullOrEmpty()) {
            from.list.forEach { item ->

                val subjectContext = SubjectContext(
                    item.subjectContext.mooSubjectToken,
                    item.subjectContext.name,
                    item.subjectContext.displayCode,
                    item.subjectContext.style,
                    item.subjectContext.modality

                )
                val alert = mapFromAlerts(item.alert)
                val optionalValueLabel = item.optionalValueLabel
                val optionalValueColor = item.optionalLabelColor
                val attendance = Attendance(
                    value = item.attendance.value,
                    color = item.attendance.color,
                    keyLabel = item.attendance.keyLabel,
                    extension = item.attendance.extension
                )
                // Program data is read from inside the entry's subject context, not from the entry
                // itself, and mooProgramToken becomes token.
                val programContext = ProgramContext(
                    token = item.subjectContext.programContext.mooProgramToken,
                    name = item.subjectContext.programContext.name,
                    term = item.subjectContext.programContext.term
                )

                attendanceList.add(
                    AttendanceData(
                        subjectContext = subjectContext,
                        attendanceAlert = alert,
                        optionalLabelColor = optionalValueColor,
                        optionalValueLabel = optionalValueLabel,
                        attendance = attendance,
                        programContext = programContext
                    )
                )
            }
        }

        return attendanceList
    }

    /**
     * A missing alert maps to null rather than to an empty alert, so callers can test for its
     * absence.
     */
    private fun mapFromAlerts(from: ListApi.AlertZ?): AttendanceAlert? {
        if (from == null) return null
        return AttendanceAlert(
            from.message,
            from.style,
            from.infoUrl
        )
    }

}
