/*
 * Converts the API response for one student's attendance into the app's
 * AttendanceByStudentInfoData. The data is nested: the top level holds an optional alert, a
 * statistics block and a list of attendance groups. Each group holds an optional grouper and a
 * list of sessions, and each session holds key/value more-info entries. One private helper handles
 * each level and calls the helper for the level below it. Nulls are kept as null and every list
 * keeps its order.
 */
package com.melralor.supportstaff.module.data.attendanceStudentInfo

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceByStudentInfoData
import com.melralor.supportstaff.module.data.AttendanceItem
import com.melralor.supportstaff.module.data.Grouper
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.module.data.StatisticsItem

class AttendanceByStudentInfoDataMapper :
    Mapper<AttendanceByStudentInfoApi.DetailDataZ, AttendanceByStudentInfoData>() {

    /**
     * alert may be null, but statistics and list are non-null and always mapped.
     */
    override fun mapFrom(from: AttendanceByStudentInfoApi.DetailDataZ): AttendanceByStudentInfoData =
        AttendanceByStudentInfoData(
            alert = mapFromAlerts(from.alert),
            statistics = mapFromStatistics(from.statistics),
            list = mapFromAttendanceList(from.list)
        )

    /**
     * A null alert becomes null, so the result carries no AttendanceAlert.
     */
    private fun mapFromAlerts(from: AttendanceByStudentInfoApi.AttendanceAlertZ?): AttendanceAlert? =
        from?.run {
            AttendanceAlert(
                message = message,
                style = style,
                infoUrl = infoUrl
            )
        }


    /**
     * This statistics block carries only a list and a total, with no attendee count, which is why
     * it maps to StatisticsDetail and not Statistics.
     */
    private fun mapFromStatistics(from: AttendanceByStudentInfoApi.StatisticsDetailZ): StatisticsDetail =
        StatisticsDetail(
            list = mapFromStatisticsList(from.list),
            total = from.total
        )

    private fun mapFromStatisticsList(from: List<AttendanceByStudentInfoApi.StatisticsItemZ>): List<StatisticsItem> =
        from.map { mapFromStatisticsItem(it) }

    private fun mapFromStatisticsItem(from: AttendanceByStudentInfoApi.StatisticsItemZ): StatisticsItem =
        StatisticsItem(
            value = from.value,
            color = from.color,
            keyLabel = from.keyLabel
        )

    private fun mapFromAttendanceList(from: List<AttendanceByStudentInfoApi.AttendanceItemZ>): List<AttendanceItem> =
        from.map { mapFromListItem(it) }

    /**
     * The grouper and the sessions are mapped separately. A null grouper does not stop the item's
     * sessions from being mapped.
     */
    private fun mapFromListItem(from: AttendanceByStudentInfoApi.AttendanceItemZ): AttendanceItem =
        AttendanceItem(
            grouper = mapFromGrouper(from.grouper),
            sessions = mapFromSessionsList(from.sessions)
        )

    private fun mapFromGrouper(from: AttendanceByStudentInfoApi.GrouperZ?): Grouper? =
        from?.run {
            Grouper(
                title = title,
                optionalLabel = optionalLabel,
                color = color
            )
        }

    private fun mapFromSessionsList(from: List<AttendanceByStudentInfoApi.SessionItemZ>): List<SessionItem> =
        from.map { mapFromSessionItem(it) }

    /**
     * Every field is copied as-is except moreInfo, which is converted list by list; startDate,
     * endDate and checkInStatus are neither parsed nor checked here.
     */
    private fun mapFromSessionItem(from: AttendanceByStudentInfoApi.SessionItemZ): SessionItem =
        SessionItem(
            title = from.title,
            subtitle = from.subtitle,
            color = from.color,
            moreInfo = mapFromMoreInfoList(from.moreInfo),
            sessionId = from.sessionId,
            startDate = from.startDate,
            endDate = from.endDate,
            isStudentList = from.isStudentList,
            checkInStatus = from.checkInStatus,
            value = from.value
        )

    /**
     * Each key/value entry becomes a MoreInfo, in the same order; an empty list gives an empty
     * list.
     */
    private fun mapFromMoreInfoList(from: List<AttendanceByStudentInfoApi.MoreInfoZ>): List<MoreInfo> =
        from.map { mapFromMoreInfo(it) }

    private fun mapFromMoreInfo(from: AttendanceByStudentInfoApi.MoreInfoZ): MoreInfo =
        MoreInfo(
            key = from.key,
            value = from.value
        )
}
