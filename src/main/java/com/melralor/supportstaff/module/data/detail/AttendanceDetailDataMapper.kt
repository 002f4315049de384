/*
 * Converts the attendance detail payload parsed by AttendanceDetailAPI into the app's
 * AttendanceDetailData model. mapFrom builds the result from one helper per nested part, and each
 * list helper calls a per-item helper, so data flows down through statistics, attendance groups,
 * sessions and their extra info. Optional parts are handled differently: a missing alert or
 * grouper becomes null, a missing moreInfo list becomes empty, and the other nested objects are
 * required by their types. Every list keeps the order of its input.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.module.data.AttendanceItem
import com.melralor.supportstaff.module.data.Grouper
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.StatisticsDetail
import com.melralor.supportstaff.module.data.StatisticsItem

/**
 * Mapper para el detalle de asistencias
 */

class AttendanceDetailDataMapper :
    Mapper<AttendanceDetailAPI.DetailDataZ, AttendanceDetailData>() {

    override fun mapFrom(from: AttendanceDetailAPI.DetailDataZ): AttendanceDetailData {

        // programContext is not read from the top level but from inside the subject context, so
        // one nested object feeds both subjectContext and programContext. The three check-in flags
        // are copied as received.
        return AttendanceDetailData(
            subjectContext = mapFromSubjectContext(from.subjectContext),
            attendanceAlert = mapFromAlerts(from.alert),
            statistics = mapFromStatistics(from.statistics),
            attendanceList = mapFromAttendanceList(from.list),
            programContext = mapFromProgramContext(from.subjectContext.programContext),
            isCheckInAllowed = from.isCheckInAllowed,
            isAllowedQR = from.isAllowedQR,
            isAllowedLocation = from.isAllowedLocation
        )

    }

    /* SubjectContext */
    private fun mapFromSubjectContext(
        from: AttendanceDetailAPI.SubjectContextZ
    ): SubjectContext {
        // mooSubjectToken is renamed to token; the other fields keep their names.
        return SubjectContext(
            token = from.mooSubjectToken,
            name = from.name,
            displayCode = from.displayCode,
            style = from.style,
            modality = from.modality
        )
    }

    /* ProgramContext */
    private fun mapFromProgramContext(
        from: AttendanceDetailAPI.ProgramContextZ
    ): ProgramContext {
        return ProgramContext(
            token = from.mooProgramToken,
            name = from.name,
            term = from.term
        )
    }

    /* Alerts */
    private fun mapFromAlerts(
        from: AttendanceDetailAPI.AlertZ?
    ): AttendanceAlert? {
        // A missing alert yields no AttendanceAlert rather than an empty one, so callers must test
        // for null before showing it.
        if (from == null) return null
        return AttendanceAlert(
            message = from.message,
            style = from.style,
            infoUrl = from.infoUrl
        )
    }

    /* Statistics */
    private fun mapFromStatistics(
        from: AttendanceDetailAPI.StatisticsZ
    ): StatisticsDetail {
        return StatisticsDetail(
            list = mapFromStatisticsList(from.list),
            total = from.total
        )
    }

    /* Statistics List */
    private fun mapFromStatisticsList(
        from: List<AttendanceDetailAPI.StatisticsItemZ>
    ): List<StatisticsItem> {
        // Builds a new list of the same length and order; an empty input gives an empty list.
        val list: ArrayList<StatisticsItem> = arrayListOf()
        from.forEach { list.add(mapFromStatisticsItem(it)) }
        return list
    }

    /* Statistics Item */
    private fun mapFromStatisticsItem(
        from: AttendanceDetailAPI.StatisticsItemZ
    ): StatisticsItem {
        return StatisticsItem(
            value = from.value,
            color = from.color,
            keyLabel = from.keyLabel
        )
    }

    /* Attendance List */
    private fun mapFromAttendanceList(
        from: List<AttendanceDetailAPI.AttendanceItemZ>
    ): List<AttendanceItem> {
        // Each entry becomes one AttendanceItem, so a payload with three groups maps to three
        // items in the same order.
        val list: ArrayList<AttendanceItem> = arrayListOf()
        from.forEach { list.add(mapFromAttendanceItem(it)) }
        return list
    }

    /* Attendance Item */
    private fun mapFromAttendanceItem(
        from: AttendanceDetailAPI.AttendanceItemZ
    ): AttendanceItem {
        return AttendanceItem(
            grouper = mapFromGrouper(from.grouper),
            sessions = mapFromSessionsList(from.sessions)
        )
    }

    /* Grouper */
    private fun mapFromGrouper(
        from: AttendanceDetailAPI.GrouperZ?
    ): Grouper? {
        // A group without a grouper gets a null grouper, while its sessions are still mapped.
        if (from == null) return null
        return Grouper(
            title = from.title,
            optionalLabel = from.optionalLabel,
            color = from.color
        )
    }

    /* Sessions List */
    private fun mapFromSessionsList(
        from: List<AttendanceDetailAPI.SessionsItemZ>
    ): List<SessionItem> {
        val list: ArrayList<SessionItem> = arrayListOf()
        from.forEach { list.add(mapFromSessionItem(it)) }
        return list
    }

    /* Session Item */
    private fun mapFromSessionItem(
        from: AttendanceDetailAPI.SessionsItemZ
    ): SessionItem {
        // Every field is copied unchanged.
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

    /* MoreInfo List */
    private fun mapFromMoreInfoList(
        from: List<AttendanceDetailAPI.MoreInfoZ>?
    ): List<MoreInfo> {
        // A null moreInfo list and an empty one both give an empty list, so SessionItem never
        // receives null here.
        val list: ArrayList<MoreInfo> = arrayListOf()
        from?.forEach { moreInfo -> list.add(mapFromMoreInfo(moreInfo)) }
        return list
    }

    /* MoreInfo Item */
    private fun mapFromMoreInfo(
        from: AttendanceDetailAPI.MoreInfoZ
    ): MoreInfo {
        return MoreInfo(
            key = from.key,
            value = from.value
        )
    }

}
