/*
 * Converts the attendance-by-student API payload, DetailDataZ, into the AttendanceByStudentData
 * model. mapFrom maps four parts separately: the subject context, the optional alert, the optional
 * statistics and the student list. It then builds the result from them. Each nullable nested piece
 * maps to null when the API leaves it out, and no exception is raised for it. These pieces are the
 * alert, the statistics, their more-details link, and each student's attendance and attendance
 * status. Lists are rebuilt element by element into new lists in input order, and the class
 * declares no fields of its own.
 */
package com.melralor.attendance.module.data.attendanceByStudent

import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceByStudentData
import com.melralor.attendance.module.data.AttendanceStatus
import com.melralor.attendance.module.data.AttendanceStudent
import com.melralor.attendance.module.data.MoreDetails
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.attendance.module.data.Student
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper

class AttendanceByStudentDataMapper : Mapper<AttendanceByStudentAPI.DetailDataZ, AttendanceByStudentData>() {

    override fun mapFrom(from: AttendanceByStudentAPI.DetailDataZ): AttendanceByStudentData {

        val subjectContext = mapFromSubjectContext(from.subjectContext)
        val alert = mapFromAlerts(from.alert)
        val summary = mapFromStatistics(from.statistics)
        val student = mapFromStudentList(from.studentList)

        // The constructor takes the student list before the summary, which is not the order they
        // are computed in above, so keep these arguments in step with AttendanceByStudentData's
        // parameter order.
        return AttendanceByStudentData(subjectContext,alert,student,summary)
    }

    /**
     * The subject context is the one nested part taken as non-null here, and the API's
     * mooSubjectToken becomes the model's token.
     */
    private fun mapFromSubjectContext(from: AttendanceByStudentAPI.SubjectContextZ): SubjectContext {
        return SubjectContext(
            name = from.name,
            displayCode = from.displayCode,
            token = from.mooSubjectToken,
            style = from.style,
            modality = from.modality
        )
    }

    private fun mapFromAlerts(from: AttendanceByStudentAPI.AlertZ?): AttendanceAlert? {
        return from?.let {
            AttendanceAlert(
                message = it.message,
                style = it.style,
                infoUrl = it.infoUrl
            )
        }
    }

    /**
     * Null statistics give null; otherwise the items are mapped one by one, total is copied
     * unchanged, and the more-details link is mapped on its own, itself null when absent.
     */
    private fun mapFromStatistics(from: AttendanceByStudentAPI.StatisticsZ?): StatisticsDetail? {
        return from?.let {
            StatisticsDetail(
                list = mapFromStatisticsList(it.list),
                total = it.total,
                moreDetails = mapFromMoreDetails(it.moreDetails)
            )
        }
    }
    
    private fun mapFromMoreDetails(from: AttendanceByStudentAPI.MoreDetailsZ?): MoreDetails? {
        return from?.let {
            MoreDetails(
                url = it.url,
                urlMode = it.urlMode
            )
        }
    }

    /**
     * An empty input gives an empty list; output order matches input order.
     */
    private fun mapFromStatisticsList(from: List<AttendanceByStudentAPI.StatisticsItemZ>) : List<StatisticsItem>{
        val statisticsList = mutableListOf<StatisticsItem>()
        from.forEach{
            statisticsList.add(
                mapFromStatisticsItem(it)
            )
        }
        return statisticsList
    }

    private fun mapFromStatisticsItem(from: AttendanceByStudentAPI.StatisticsItemZ) : StatisticsItem {
        return StatisticsItem(
            value = from.value,
            color = from.color,
            keyLabel = from.keyLabel
        )
    }

    /**
     * An empty input gives an empty list; each student is mapped independently, in input order.
     */
    private fun mapFromStudentList(from: List<AttendanceByStudentAPI.StudentZ>): List<Student> {
        val studentList = mutableListOf<Student>()
        from.forEach{
            studentList.add(
                mapFromStudentItem(it)
            )
        }
        return studentList
    }

    /**
     * Attendance and attendanceStatus are optional for each student and map to null when missing,
     * while token, name, image and email are copied directly.
     */
    private fun mapFromStudentItem(from: AttendanceByStudentAPI.StudentZ) : Student {
        return Student(
            studentToken = from.studentToken,
            name = from.name,
            image = from.image,
            email = from.email,
            attendance = from.attendance?.let { attendance -> mapFromAttendanceItem(attendance) },
            attendanceStatus = mapAttendanceStatus(from.attendanceStatus)
        )
    }

    private fun mapFromAttendanceItem(from: AttendanceByStudentAPI.AttendanceZ) : AttendanceStudent {
        return AttendanceStudent(
            value = from.value,
            color = from.color
        )
    }

    /**
     * Inside let, from and it are the same non-null value, so reading fields from from is safe
     * here.
     */
    private fun mapAttendanceStatus(from: AttendanceByStudentAPI.AttendanceStatusZ?) : AttendanceStatus? {
        return from?.let {
            AttendanceStatus(
                attendanceId = from.attendanceId,
                attendanceType = from.attendanceType,
                color = from.color
            )
        }
    }
}
