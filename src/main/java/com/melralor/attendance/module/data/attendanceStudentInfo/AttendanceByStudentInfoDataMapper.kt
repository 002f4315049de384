/*
 * Converts the decoded per-student attendance response into AttendanceByStudentInfoData, which has
 * three parts: an optional alert, optional statistics and a list of grouped sessions. The list is
 * nested. Each AttendanceItem holds an optional Grouper and its sessions, and each SessionItem
 * carries its own list of key/value MoreInfo entries. mapFrom calls the helpers top-down, and each
 * turns one API type into one model type. They keep list order and return null where an optional
 * API part is absent, and no state is shared between calls.
 */
package com.melralor.attendance.module.data.attendanceStudentInfo

import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceByStudentInfoData
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.Grouper
import com.melralor.attendance.module.data.MoreDetails
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper

class AttendanceByStudentInfoDataMapper :
    Mapper<AttendanceByStudentInfoApi.DetailDataZ, AttendanceByStudentInfoData>() {
    override fun mapFrom(from: AttendanceByStudentInfoApi.DetailDataZ): AttendanceByStudentInfoData {
        return AttendanceByStudentInfoData(
            alert = mapFromAlerts(from.alert),
            statistics = mapFromStatistics(from.statistics),
            list = mapFromAttendanceList(from.list)
        )
    }

    /**
     * A null alert maps to null. A present alert has its message, style and infoUrl copied
     * unchanged.
     */
    private fun mapFromAlerts(from: AttendanceByStudentInfoApi.AttendanceAlertZ?): AttendanceAlert? {
        if (from == null) return null
        return AttendanceAlert(
            message = from.message,
            style = from.style,
            infoUrl = from.infoUrl
        )
    }

    /**
     * The statistics block carries its own optional moreDetails link, so a present block may still
     * have null moreDetails.
     */
    private fun mapFromStatistics(from: AttendanceByStudentInfoApi.StatisticsDetailZ?): StatisticsDetail? {
        if (from == null) return null
        return StatisticsDetail(
            list = mapFromStatisticsList(from.list),
            total = from.total,
            moreDetails = mapFromMoreDetails(from.moreDetails)
        )
    }

    private fun mapFromMoreDetails(from: AttendanceByStudentInfoApi.MoreDetailsZ?): MoreDetails? {
        if (from == null) return null
        return MoreDetails(
            url = from.url,
            urlMode = from.urlMode
        )
    }

    private fun mapFromStatisticsList(from: List<AttendanceByStudentInfoApi.StatisticsItemZ>): List<StatisticsItem> {
        val list: MutableList<StatisticsItem> = mutableListOf()
        from.forEach {
            list.add(mapFromStatisticsItem(it))
        }
        return list
    }

    private fun mapFromStatisticsItem(from: AttendanceByStudentInfoApi.StatisticsItemZ): StatisticsItem {
        return StatisticsItem(
            value = from.value,
            color = from.color,
            keyLabel = from.keyLabel
        )
    }

    /**
     * Each attendance entry becomes one AttendanceItem in input order, and an empty list maps to
     * an empty list.
     */
    private fun mapFromAttendanceList(from: List<AttendanceByStudentInfoApi.AttendanceItemZ>): List<AttendanceItem> {
        val list: MutableList<AttendanceItem> = mutableListOf()
        from.forEach {
            list.add(
                mapFromListItem(it)
            )
        }
        return list
    }

    /**
     * The sessions are handed over as a new mutable list. The grouper is null when the response
     * omits it.
     */
    private fun mapFromListItem(from: AttendanceByStudentInfoApi.AttendanceItemZ): AttendanceItem {
        return AttendanceItem(
            grouper = mapFromGrouper(from.grouper),
            sessions = mapFromSessionsList(from.sessions).toMutableList()
        )
    }

    private fun mapFromGrouper(from: AttendanceByStudentInfoApi.GrouperZ?): Grouper? {
        if (from == null) return null
        return Grouper(
            title = from.title,
            optionalLabel = from.optionalLabel,
            color = from.color
        )
    }

    private fun mapFromSessionsList(from: List<AttendanceByStudentInfoApi.SessionItemZ>): List<SessionItem> {
        val list: MutableList<SessionItem> = mutableListOf()
        from.forEach {
            list.add(mapFromSessionItem(it))
        }
        return list
    }

    /**
     * Apart from moreInfo, every session field is copied unchanged, including the session id, the
     * start and end dates, the check-in status and the isStudentList flag.
     */
    private fun mapFromSessionItem(from: AttendanceByStudentInfoApi.SessionItemZ): SessionItem {
        return SessionItem(
            title = from.title,
            subtitle = from.subtitle,
            color = from.color,
            moreInfo = mapFromMoreInfoList(from.moreInfo),
            value = from.value,
            checkInStatus = from.checkInStatus,
            sessionId = from.sessionId,
            startDate = from.startDate,
            endDate = from.endDate,
            isStudentList = from.isStudentList
        )
    }

    /**
     * Unlike the other list helpers, this one accepts a null list and returns an empty list for
     * it, so a session without extra info still gets a non-null moreInfo.
     */
    private fun mapFromMoreInfoList(from: List<AttendanceByStudentInfoApi.MoreInfoZ>?): List<MoreInfo> {
        val list: MutableList<MoreInfo> = mutableListOf()
        from?.forEach {
            list.add(
                mapFromMoreInfo(it)
            )
        }
        return list
    }

    private fun mapFromMoreInfo(from: AttendanceByStudentInfoApi.MoreInfoZ): MoreInfo {
        return MoreInfo(
            key = from.key,
            value = from.value
        )
    }

}
