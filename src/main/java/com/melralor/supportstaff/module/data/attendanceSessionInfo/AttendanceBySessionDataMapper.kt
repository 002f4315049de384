/*
 * Converts the API response for one session's attendance into the app's
 * AttendanceBySessionInfoData. mapFrom sends each part of the response to its own private helper:
 * statistics, the student list and the optional category filter. Each helper builds the matching
 * app object field by field. Null inputs stay null: a missing filter block, a missing attendance
 * or a missing status comes out as null rather than as a default. Lists keep their order and
 * length, and an empty list maps to an empty list.
 */
package com.melralor.supportstaff.module.data.attendanceSessionInfo

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceBySessionInfoData
import com.melralor.supportstaff.module.data.AttendanceStatus
import com.melralor.supportstaff.module.data.AttendanceStudent
import com.melralor.supportstaff.module.data.Statistics
import com.melralor.supportstaff.module.data.StatisticsItem
import com.melralor.supportstaff.module.data.Student

class AttendanceBySessionDataMapper :
    Mapper<AttendanceBySessionAPI.DetailDataZ, AttendanceBySessionInfoData>() {

    /**
     * The three helper calls do not depend on one another, so their order does not matter; qrUrl
     * is copied without change.
     */
    override fun mapFrom(from: AttendanceBySessionAPI.DetailDataZ): AttendanceBySessionInfoData {
        val statistics = mapFromStatistics(from.statistics)
        val students = mapFromStudentList(from.studentList)
        val categories = mapFilterData(from.categoryData)
        val qrUrl = from.qrUrl

        return AttendanceBySessionInfoData(
            studentList = students,
            statistics = statistics,
            categoryData = categories,
            qrUrl = qrUrl
        )
    }


    /**
     * The total and the attendee count are copied as they are; only the list of items needs
     * converting.
     */
    private fun mapFromStatistics(from: AttendanceBySessionAPI.StatisticsZ): Statistics =
        Statistics(
            list = mapFromStatisticsList(from.list),
            total = from.total,
            attendees = from.attendees
        )

    private fun mapFromStatisticsList(from: List<AttendanceBySessionAPI.StatisticsItemZ>): List<StatisticsItem> =
        from.map {
            mapFromStatisticsItem(it)
        }

    private fun mapFromStatisticsItem(from: AttendanceBySessionAPI.StatisticsItemZ): StatisticsItem =
        StatisticsItem(
            value = from.value,
            color = from.color,
            keyLabel = from.keyLabel
        )

    /**
     * Each student is mapped one-to-one, so the output has the same order and size as the input.
     */
    private fun mapFromStudentList(from: List<AttendanceBySessionAPI.StudentZ>): List<Student> =
        from.map {
            mapFromStudentItem(it)
        }

    /**
     * attendance and attendanceStatus are nullable, so a student without them keeps null in those
     * fields.
     */
    private fun mapFromStudentItem(from: AttendanceBySessionAPI.StudentZ): Student =
        Student(
            studentToken = from.studentToken,
            name = from.name,
            image = from.image,
            email = from.email,
            attendance = from.attendance?.let {
                mapFromAttendanceItem(it)
            },
            attendanceStatus = mapAttendanceStatus(from.attendanceStatus)
        )

    /**
     * The API field style becomes color here; the renaming happens only in this helper.
     */
    private fun mapFromAttendanceItem(from: AttendanceBySessionAPI.AttendanceZ): AttendanceStudent =
        AttendanceStudent(
            value = from.value,
            color = from.style
        )

    /**
     * When the response has no category data, the result has a null FilterData.
     */
    private fun mapFilterData(from: AttendanceBySessionAPI.FilterDataZ?): FilterData? =
        from?.let {
            FilterData(
                title = it.title,
                filters = mapFilterListItem(it.categoryList)
            )
        }

    private fun mapFilterListItem(from: List<AttendanceBySessionAPI.FilterItemZ>) =
            from.map { mapFilterItem(it) }

    /**
     * The attendance type becomes the filter's name and the attendance id becomes its id.
     * isSelected is hard-set to true, so every category starts selected: three categories from the
     * API give three selected filter items.
     */
    private fun mapFilterItem(from: AttendanceBySessionAPI.FilterItemZ): FilterItem =
        FilterItem(
            name = from.attendanceType,
            color = from.color,
            id = from.attendanceId,
            isSelected = true
        )

    /**
     * Inside run, attendanceId, attendanceType and color are read from the non-null API status
     * object.
     */
    private fun mapAttendanceStatus(from: AttendanceBySessionAPI.AttendanceStatusZ?): AttendanceStatus? =
        from?.run {
         AttendanceStatus(
             attendanceId = attendanceId,
             attendanceType = attendanceType,
             color = color
         )
        }

}
