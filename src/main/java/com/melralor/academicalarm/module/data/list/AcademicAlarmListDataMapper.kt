/*
 * Converts the wire form of the academic alarm list into domain objects. mapFrom keeps campusName
 * and passes the student list to mapFromAcademicData. For each entry, that method calls the
 * comment, academic, personal and item helpers and copies the remaining alarm and follow-up fields
 * unchanged. The list helpers share one pattern: an empty input gives an empty ArrayList, and
 * otherwise elements map one to one in their original order.
 */
package com.melralor.academicalarm.module.data.list

import com.melralor.academicalarm.module.data.AcademicAlarmData
import com.melralor.academicalarm.module.data.AcademicData
import com.melralor.academicalarm.module.data.AcademicInformation
import com.melralor.academicalarm.module.data.CommentData
import com.melralor.academicalarm.module.data.ItemList
import com.melralor.academicalarm.module.data.PersonalInformation
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi.AcademicAlarmDataZ
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi.AcademicDataZ
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi.AcademicInformationZ
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi.CommentDataZ
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi.ItemListZ
import com.melralor.academicalarm.module.data.list.AcademicAlarmListApi.PersonalInformationZ
import com.melralor.core.utils.Mapper

class AcademicAlarmListDataMapper: Mapper<AcademicAlarmDataZ, AcademicAlarmData>(){
    override fun mapFrom(from: AcademicAlarmDataZ): AcademicAlarmData {
        return AcademicAlarmData(
            list = mapFromAcademicData(from.list),
            campusName = from.campusName
        )
    }

    /**
     * For example, two students with three comments and one item each become two AcademicData,
     * each holding three CommentData and one ItemList.
     */
    private fun mapFromAcademicData(from: List<AcademicDataZ>): List<AcademicData> {
        val academicData = arrayListOf<AcademicData>()
        // An empty input skips the loop and returns an empty list rather than null, so callers can
        // iterate without checks.
        if (!from.isNullOrEmpty()) {
            from.forEach {
                // alarmRisk, alarmRiskDisplay, alarmRecords and the follow-up status and color are
                // passed through exactly as received.
                academicData.add(
                    AcademicData(
                        commentList = mapFromComment(it.commentList),
                        academicInformation = mapFromAcademicInformation(it.academicInformation),
                        personalInformation = mapFromPersonalInformation(it.personalInformation),
                        alarmRisk = it.alarmRisk,
                        alarmRiskDisplay = it.alarmRiskDisplay,
                        alarmRecords = it.alarmRecords,
                        itemList = mapFromItemList(it.itemList),
                        followUpStatus = it.followUpStatus,
                        followUpStatusColor = it.followUpStatusColor
                    )
                )
            }
        }
        return academicData
    }

    /**
     * Keeps date, note and time exactly as sent, with no parsing or sorting here, so the comment
     * order matches the response.
     */
    private fun mapFromComment(from: List<CommentDataZ>): List<CommentData> {
        val comments = arrayListOf<CommentData>()
        if (!from.isNullOrEmpty()) {
            from.forEach {
                comments.add(
                    CommentData(
                        date = it.date,
                        note = it.note,
                        time = it.time
                    )
                )
            }
        }
        return comments
    }

    /**
     * Single objects have no empty-case branch: every field is copied straight from the wire
     * object, including the ids and the enrolling cycle.
     */
    private fun mapFromAcademicInformation(from: AcademicInformationZ): AcademicInformation {
        return AcademicInformation(
            careerId = from.careerId,
            directorName = from.directorName,
            campusName = from.campusName,
            schoolId = from.schoolId,
            campusId = from.campusId,
            enrollingCycle = from.enrollingCycle,
            careerName = from.careerName,
            schoolName = from.schoolName
        )
    }

    /**
     * Contact fields and userId are copied as received, with no formatting of the phone numbers or
     * email.
     */
    private fun mapFromPersonalInformation(from: PersonalInformationZ): PersonalInformation {
        return PersonalInformation(
            mobilePhone = from.mobilePhone,
            homePhone = from.homePhone,
            name = from.name,
            userId = from.userId,
            email = from.email
        )
    }

    /**
     * Uses the same one-to-one copy as the comment helper, so percentage, description, style and
     * title keep their wire values.
     */
    private fun mapFromItemList(list: List<ItemListZ>): List<ItemList> {
        val itemsList = arrayListOf<ItemList>()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                itemsList.add(
                    ItemList(
                        percentage = it.percentage,
                        description = it.description,
                        style = it.style,
                        title = it.title
                    )
                )
            }
        }
        return itemsList
    }
}
