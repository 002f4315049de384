/*
 * Turns the raw AttendanceListApi.DataListZ payload into an AttendanceList entity. mapFrom hands
 * the payload to mapAttendance. For each raw entry, mapAttendance rebuilds the subject context,
 * alert, attendance icon data and program context. It then appends one AttendanceData, so three
 * raw entries give three results in the same order.
 */
package com.melralor.supportstaff.module.data.attendanceList

import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Attendance
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceData
import com.melralor.supportstaff.module.data.AttendanceList

class AttendanceListDataMapper : Mapper<AttendanceListApi.DataListZ, AttendanceList>() {
    override fun mapFrom(from: AttendanceListApi.DataListZ): AttendanceList {
        return AttendanceList(mapAttendance(from))
    }

    private fun mapAttendance(from: AttendanceListApi.DataListZ): List<AttendanceData> {
        val attendanceList = mutableListOf<AttendanceData>()
        // The safe call skips a null list, and the isNotEmpty check skips an empty one. Both cases
        // return an empty AttendanceList rather than failing.
        from.list?.let { list ->
            if (list.isNotEmpty()) {
                for (attendance in list) {
                    // Arguments are positional: token, name, displayCode, style, modality.
                    val subjectContext = SubjectContext(
                        attendance.subjectContext.mooSubjectToken,
                        attendance.subjectContext.name,
                        attendance.subjectContext.displayCode,
                        attendance.subjectContext.style,
                        attendance.subjectContext.modality
                    )
                    // An alert is built even when the raw alert is null, with all three fields
                    // null. So every entry carries an AttendanceAlert object.
                    val alert = AttendanceAlert(
                        attendance.alert?.message,
                        attendance.alert?.style,
                        attendance.alert?.infoUrl
                    )
                    val optionalLabelColor = attendance.optionalLabelColor
                    val optionalValueLabel = attendance.optionalValueLabel
                    val attendanceIconData = Attendance(
                        attendance.attendance.value,
                        attendance.attendance.color,
                        attendance.attendance.keyLabel,
                        attendance.attendance.extension
                    )

                    // Read from the nested subjectContext.programContext and passed to
                    // AttendanceData as its own argument.
                    val programContext = ProgramContext(
                        attendance.subjectContext.programContext.mooProgramToken,
                        attendance.subjectContext.programContext.name,
                        attendance.subjectContext.programContext.term
                    )

                    // The arguments are positional and must keep the order of AttendanceData's
                    // constructor.
                    attendanceList.add(
                        AttendanceData(
                            subjectContext, alert, optionalLabelColor,
                            optionalValueLabel, attendanceIconData, programContext
                        )
                    )
                }
            }
        }
        return attendanceList
    }
}
