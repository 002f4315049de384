/*
 * Converts the decoded attendance-by-student response into the AttendanceByStudentData model by
 * splitting it into four parts, each handled by its own private helper. mapFrom is the only entry
 * point: it maps the subject context, the optional alert, the statistics block and the student
 * list in turn, then assembles the result. List helpers convert item by item and keep the input
 * order. Optional pieces such as the alert, a student's attendance or a student's attendance
 * status pass through as null rather than failing. The helpers keep no state of their own.
 */
package com.melralor.supportstaff.module.data.attendanceByStudent

import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceByStudentData
import com.melralor.supportstaff.module.data.AttendanceStatus
import com.melralor.supportstaff.module.data.AttendanceStudent
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.module.data.StatisticsItem
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.AlertZ
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.AttendanceStatusZ
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.AttendanceZ
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.StatisticsItemZ
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.StatisticsZ
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.StudentZ
import com.melralor.supportstaff.module.data.attendanceByStudent.AttendanceByStudentAPI.SubjectContextZ

class AttendanceByStudentDataMapper: Mapper<AttendanceByStudentAPI.DetailDataZ, AttendanceByStudentData>() {
    override fun mapFrom(from: AttendanceByStudentAPI.DetailDataZ): AttendanceByStudentData {
        val subjectContext = mapFromSubjectContext(from.subjectContext)
        val alert = mapFromAlerts(from.alert)
        val statistic = mapFromStatistics(from.statistics)
        val students = mapFromStudentList(from.studentList)

        // Arguments are positional in the order subject context, alert, students, statistics,
        // which differs from the order the parts were mapped in above.
        return AttendanceByStudentData(subjectContext, alert, students, statistic)
    }

    /**
     * The five fields are passed by position, so their order must match the SubjectContext
     * constructor.
     */
    private fun mapFromSubjectContext(subject: SubjectContextZ): SubjectContext {
        return SubjectContext(subject.mooSubjectToken,
            subject.name,
            subject.displayCode,
            subject.style,
            subject.modality
        )
    }

    /**
     * A missing alert stays null, so callers get no alert object instead of an empty one.
     * Otherwise message, style and infoUrl are copied unchanged.
     */
    private fun mapFromAlerts(alert: AlertZ?): AttendanceAlert? {
        if (alert == null) {
            return null
        }

        return AttendanceAlert(
            alert.message,
            alert.style,
            alert.infoUrl
        )
    }

    /**
     * The total is taken as sent and not summed from the items, so it reflects whatever the
     * response reports.
     */
    private fun mapFromStatistics(statistics: StatisticsZ): StatisticsDetail {
        return StatisticsDetail(
            mapFromStatisticsList(statistics.list),
            statistics.total
        )
    }

    /**
     * The output has the same size and order as the input, and an empty input yields an empty
     * list.
     */
    private fun mapFromStatisticsList(statistics: List<StatisticsItemZ>): List<StatisticsItem> {
        val list = mutableListOf<StatisticsItem>()
        statistics.forEach{
            val item = mapFromStatisticsItem(it)
            list.add(item)
        }
        return list
    }

    private fun mapFromStatisticsItem(statistics: StatisticsItemZ): StatisticsItem {
        return StatisticsItem(
            statistics.value,
            statistics.color,
            statistics.keyLabel
        )
    }

    /**
     * Each StudentZ becomes one Student in the same position, and an empty list maps to an empty
     * list.
     */
    private fun mapFromStudentList(studentItemList: List<StudentZ>): List<Student> {
        val list = mutableListOf<Student>()
        studentItemList.forEach {
            list.add(mapFromStudentItem(it))
        }
        return list
    }

    /**
     * Both attendance fields are optional. A null attendance skips mapFromAttendanceItem through
     * let, and a null status is handled inside mapAttendanceStatus, so either can be null on the
     * resulting Student.
     */
    private fun mapFromStudentItem(studentItem: StudentZ): Student {
        return Student(
            studentItem.email,
            studentItem.attendance?.let { mapFromAttendanceItem(it) },
            studentItem.image,
            studentItem.name,
            studentItem.studentToken,
            mapAttendanceStatus(studentItem.attendanceStatus)
        )
    }

    private fun mapFromAttendanceItem(attendanceItem: AttendanceZ): AttendanceStudent {
        return AttendanceStudent(
            attendanceItem.value,
            attendanceItem.color
        )
    }

    /**
     * Returns null when no status was sent; otherwise it copies the id, type and color.
     */
    private fun mapAttendanceStatus(attendanceStatus: AttendanceStatusZ?): AttendanceStatus? {
        return if (attendanceStatus != null) AttendanceStatus(
            attendanceStatus.attendanceId,
            attendanceStatus.attendanceType,
            attendanceStatus.color
        )
        else null
    }
}
