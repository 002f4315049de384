/*
 * Turns the detail response object into the app's AttendanceDetailData. mapFrom is the only public
 * entry, and it hands each nested part to a private helper. The alert, statistics, more-details
 * and grouper helpers return null when their source is null. The list helpers keep element order,
 * and the more-info helper returns an empty list instead of null. The mapper holds no fields, so
 * each result depends only on the object passed in.
 */
package com.melralor.attendance.module.data.detail

import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.Grouper
import com.melralor.attendance.module.data.MoreDetails
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.StatisticsDetail
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.AlertZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.AttendanceItemZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.DetailDataZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.GrouperZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.MoreDetailsZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.MoreInfoZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.ProgramContextZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.SessionsItemZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.StatisticsItemZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.StatisticsZ
import com.melralor.attendance.module.data.detail.AttendanceDetailAPI.SubjectContextZ
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper

class AttendanceDetailDataMapper: Mapper<DetailDataZ, AttendanceDetailData>() {
    /**
     * Flags and footer text are copied unchanged; every nested object is rebuilt through the
     * helpers below.
     */
    override fun mapFrom(from: DetailDataZ): AttendanceDetailData {
        // The program context is read from inside the subject context, not from the top level, so
        // one nested object feeds both the subjectContext and programContext fields.
        return AttendanceDetailData(
            subjectContext = mapFromSubjectContext(from.subjectContext),
            attendanceAlert = mapFromAlerts(from.alert),
            statistics = mapFromStatistics(from.statistics),
            attendanceList = mapFromAttendanceList(from.list),
            programContext = mapFromProgramContext(from.subjectContext.programContext),
            isCheckInAllowed = from.isCheckInAllowed,
            allowPastAttendance = from.allowPastAttendance,
            isAllowedQR = from.isAllowedQR,
            isAllowedLocation = from.isAllowedLocation,
            footerText = from.footerText
        )
    }

    /**
     * The source field mooSubjectToken becomes token; the other fields keep their names.
     */
    private fun mapFromSubjectContext(from: SubjectContextZ): SubjectContext{
        return SubjectContext(
            token = from.mooSubjectToken,
            name = from.name,
            displayCode = from.displayCode,
            style = from.style,
            modality = from.modality
        )
    }

    /**
     * mooProgramToken becomes token; name and term are copied as they are.
     */
    private fun mapFromProgramContext(from: ProgramContextZ): ProgramContext{
        return ProgramContext(
            token = from.mooProgramToken,
            name = from.name,
            term = from.term
        )
    }

    private fun mapFromAlerts(from: AlertZ?): AttendanceAlert? {
        from?.let {
            return AttendanceAlert(
                message = it.message,
                style = it.style,
                infoUrl = it.infoUrl
            )
        }
        // Reached only for a null alert, so a missing alert stays null rather than becoming an
        // empty object.
        return null
    }

    /**
     * The list goes through mapFromStatisticsList, which needs a non-null list, while moreDetails
     * may be null and then stays null.
     */
    private fun mapFromStatistics(from: StatisticsZ?): StatisticsDetail? {
        from?.let {
            return StatisticsDetail(
                list = mapFromStatisticsList(from.list),
                total = from.total,
                moreDetails = mapFromMoreDetails(from.moreDetails)
            )
        }
        return null
    }

    /**
     * A null input gives null; otherwise url and urlMode are copied.
     */
    private fun mapFromMoreDetails(from: MoreDetailsZ?): MoreDetails? {
        from?.let {
            return MoreDetails(
                url = it.url,
                urlMode = it.urlMode
            )
        }
        return null
    }

    /**
     * The result has one item per source item, in the same order. For example, two source items
     * give two items in positions 0 and 1, and an empty list gives an empty list.
     */
    private fun mapFromStatisticsList(from: List<StatisticsItemZ>): List<StatisticsItem>{
        val resultList = mutableListOf<StatisticsItem>()
        from.forEach {
            resultList.add(mapFromStatisticsItem(it))
        }
        return resultList
    }

    private fun mapFromStatisticsItem(from: StatisticsItemZ): StatisticsItem{
        return StatisticsItem(
            value = from.value,
            color = from.color,
            keyLabel = from.keyLabel
        )
    }

    /**
     * Each source item maps to exactly one AttendanceItem, in the same order.
     */
    private fun mapFromAttendanceList(from: List<AttendanceItemZ>): List<AttendanceItem> {
        val attendanceList = mutableListOf<AttendanceItem>()
        from.forEach {
            attendanceList.add(mapFromAttendanceItem(it))
        }
        return attendanceList
    }

    /**
     * toMutableList makes a fresh MutableList from the mapped sessions, so the AttendanceItem
     * receives a mutable copy.
     */
    private fun mapFromAttendanceItem(from: AttendanceItemZ): AttendanceItem{
        return AttendanceItem(
            grouper = mapFromGrouper(from.grouper),
            sessions = mapFromSessionsList(from.sessions).toMutableList()
        )
    }

    /**
     * Follows the same null-in, null-out pattern as mapFromAlerts.
     */
    private fun mapFromGrouper(from: GrouperZ?): Grouper? {
        from?.let {
            return Grouper(
                title = it.title,
                optionalLabel = it.optionalLabel,
                color = it.color
            )
        }
        return null
    }

    /**
     * One SessionItem per source session, in the same order.
     */
    private fun mapFromSessionsList(from: List<SessionsItemZ>): List<SessionItem>{
        val sessionList = mutableListOf<SessionItem>()
        from.forEach {
            sessionList.add(mapFromSessionItem(it))
        }
        return sessionList
    }

    /**
     * Only moreInfo passes through a helper; sessionId, dates, flags and value are copied
     * directly.
     */
    private fun mapFromSessionItem(from: SessionsItemZ): SessionItem{
        return SessionItem(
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
    }

    /**
     * Unlike the alert and grouper helpers, a null input gives an empty list, never null. For
     * example, null gives [], and two entries give two MoreInfo objects.
     */
    private fun mapFromMoreInfoList(from: List<MoreInfoZ>?): List<MoreInfo>{
        val moreInfoList = mutableListOf<MoreInfo>()
        // The safe call skips the loop on null and leaves the list empty.
        from?.forEach {
            moreInfoList.add(mapFromMoreInfo(it))
        }
        return moreInfoList
    }

    /**
     * key and value are copied one to one.
     */
    private fun mapFromMoreInfo(from: MoreInfoZ): MoreInfo{
        return MoreInfo(
            key = from.key,
            value = from.value
            )
    }
}
