/*
 * Converts the decoded per-session attendance response into AttendanceBySessionInfoData. mapFrom
 * splits the work four ways: the optional statistics with their item list, the student list, the
 * optional filter categories, and the QR URL, which is copied as is. Each student carries an
 * optional attendance and an optional status. Each helper maps one API type to one model type, and
 * the helpers for optional parts return null for a null input. List helpers keep the input order,
 * and the mapper holds no state.
 */
package com.melralor.attendance.module.data.attendanceSessionInfo

import com.melralor.attendance.module.data.AttendanceBySessionInfoData
import com.melralor.attendance.module.data.AttendanceStatus
import com.melralor.attendance.module.data.AttendanceStudent
import com.melralor.attendance.module.data.Statistics
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.attendance.module.data.Student
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper

class AttendanceBySessionDataMapper :
    Mapper<AttendanceBySessionAPI.DetailDataZ, AttendanceBySessionInfoData>() {
    override fun mapFrom(from: AttendanceBySessionAPI.DetailDataZ): AttendanceBySessionInfoData {
        return AttendanceBySessionInfoData(
            statistics = mapFromStatistics(from.statistics),
            studentList = mapFromStudentList(from.studentList),
            categoryData = mapFilterData(from.categoryData),
            qrUrl = from.qrUrl
        )
    }

    private fun mapFromStatistics(from: AttendanceBySessionAPI.StatisticsZ?): Statistics? {
        if (from == null) return null
        return Statistics(
            list = mapFromStatisticsList(from.list),
            total = from.total,
            attendees = from.attendees
        )
    }

    /**
     * Unlike the optional wrappers, this list parameter is non-null, so decoded statistics must
     * carry a list. An empty list gives an empty result.
     */
    private fun mapFromStatisticsList(from: List<AttendanceBySessionAPI.StatisticsItemZ>): List<StatisticsItem> {
        val list: MutableList<StatisticsItem> = mutableListOf()
        from.forEach {
            list.add(mapFromStatisticsItem(it))
        }
        return list
    }

    /**
     * The arguments are passed by position, so their order has to match the StatisticsItem
     * constructor's parameters.
     */
    private fun mapFromStatisticsItem(from: AttendanceBySessionAPI.StatisticsItemZ): StatisticsItem {
        return StatisticsItem(
            from.value,
            from.color,
            from.keyLabel
        )
    }

    private fun mapFromStudentList(from: List<AttendanceBySessionAPI.StudentZ>): List<Student> {
        val list: MutableList<Student> = mutableListOf()
        from.forEach {
            list.add(mapFromStudentItem(it))
        }
        return list
    }

    /**
     * A student with no attendance or no status keeps null in that field instead of getting a
     * default object.
     */
    private fun mapFromStudentItem(from: AttendanceBySessionAPI.StudentZ): Student {
        return Student(
            studentToken = from.studentToken,
            name = from.name,
            image = from.image,
            email = from.email,
            attendance = from.attendance?.let { mapFromAttendanceItem(it) },
            attendanceStatus = mapAttendanceStatus(from.attendanceStatus)
        )
    }

    /**
     * The arguments are passed by position, so value and then style must follow the
     * AttendanceStudent constructor order.
     */
    private fun mapFromAttendanceItem(from: AttendanceBySessionAPI.AttendanceZ): AttendanceStudent {
        return AttendanceStudent(
            from.value,
            from.style
        )
    }

    /**
     * A null category block yields no FilterData. A present one maps its title and each of its
     * categories in order.
     */
    private fun mapFilterData(from: AttendanceBySessionAPI.FilterDataZ?): FilterData? {
        if (from == null) return null
        return FilterData(
            title = from.title,
            filters = mapFilterListItem(from.categoryList)
        )
    }

    private fun mapFilterListItem(from: List<AttendanceBySessionAPI.FilterItemZ>): List<FilterItem> {
        val list: MutableList<FilterItem> = mutableListOf()
        from.forEach {
            list.add(
                mapFilterItem(it)
            )
        }
        return list
    }

    /**
     * Every item is built with isSelected and isCategory set to true, whatever the response holds.
     * attendanceType becomes the name and attendanceId becomes the id.
     */
    private fun mapFilterItem(from: AttendanceBySessionAPI.FilterItemZ): FilterItem {
        return FilterItem(
            name = from.attendanceType,
            color = from.color,
            id = from.attendanceId,
            isSelected = true,
            isCategory = true
        )
    }

    private fun mapAttendanceStatus(from: AttendanceBySessionAPI.AttendanceStatusZ?): AttendanceStatus? {
        if (from == null) return null
        return AttendanceStatus(
            attendanceId = from.attendanceId,
            attendanceType = from.attendanceType,
            color = from.color
        )
    }

}
