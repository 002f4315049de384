/*
 * Describes a student attendance-detail request for the generic MooApi base: it supplies the
 * endpoint path, a serializer for the wire contract (DetailDataZ), a serializer for the app-facing
 * AttendanceByStudentInfoData, and a mapper that turns the former into the latter. The nested Z
 * classes mirror the JSON payload: grouped sessions, summary statistics and an optional alert
 * banner. A canned JSON string is wrapped as the mock response, and the companion builds the
 * parameter map that goes with the request.
 */
package com.melralor.supportstaff.module.data.attendanceStudentInfo

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceByStudentInfoData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the mapped entity and the second is the decoded contract, matching
 * the types of the entity, contract and mapper overrides below.
 */
class AttendanceByStudentInfoApi:
    MooApi<AttendanceByStudentInfoData, AttendanceByStudentInfoApi.DetailDataZ>() {

    /**
     * Relative path only; it carries no host or query string, so the parameters from the companion
     * travel separately.
     */
    override val endpoint = "staff/attendance/studentInfo"
    override val entity: KSerializer<AttendanceByStudentInfoData> = AttendanceByStudentInfoData.serializer()
    /**
     * Consumes a DetailDataZ produced by the contract serializer and yields the entity type, so
     * the Z classes never need to reach callers.
     */
    override val mapper: Mapper<DetailDataZ, AttendanceByStudentInfoData> = AttendanceByStudentInfoDataMapper()

    /**
     * Decodes the payload into DetailDataZ; its shape must stay in step with the Z classes below.
     */
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()


    /**
     * Holds two month groups, SEPTEMBER and OCTOBER, labelled "1/2" and "2/2", each with two
     * sessions, plus a four-entry statistics list and an info-style alert with an infoUrl.
     */
    val response = """{"response":{"data":{"alert":{"style":"attendance_alert_info","message":"Remember that the minimum attendance percentage is 50%.","infoUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"},"list":[{"grouper":{"color":"#00FF00","title":"SEPTEMBER","optionalLabel":"1/2"},"sessions":[{"sessionId":"1","startDate":"2020-06-22T11:00:00.000Z","endDate":"2020-06-22T12:00:00.000Z","color":"#00FF00","subtitle":"Block 1","title":"2019-09-27T17:15:00.000Z","moreInfo":[{"value":"Jordan Avery","key":"Professor"},{"value":"A3","key":"Section"}]},{"sessionId":"2","startDate":"2020-06-22T12:00:00.000Z","endDate":"2020-06-22T13:00:00.000Z","color":"#FF0000","subtitle":"Block 2","title":"2019-09-27T17:15:00.000Z","moreInfo":[{"value":"Jordan Avery","key":"Professor"},{"value":"A3","key":"Section"}]}]},{"grouper":{"color":"#00FF00","title":"OCTOBER","optionalLabel":"2/2"},"sessions":[{"sessionId":"3","startDate":"2020-06-22T13:00:00.000Z","endDate":"2020-06-22T14:00:00.000Z","color":"#0000FF","subtitle":"Block 1","title":"2019-10-05T17:15:00.000Z","moreInfo":[{"value":"Jordan Avery","key":"Professor"},{"value":"A3","key":"Section"}]},{"sessionId":"4","startDate":"2020-06-22T15:00:00.000Z","endDate":"2020-06-22T16:00:00.000Z","color":"#00FF00","subtitle":"Block 2","title":"2019-10-05T17:15:00.000Z","moreInfo":[{"value":"Jordan Avery","key":"Professor"},{"value":"A3","key":"Section"}]}]}],"statistics":{"total":10,"list":[{"color":"#00FF00","value":20,"keyLabel":"Present"},{"color":"#FF0000","value":10,"keyLabel":"Absent"},{"color":"#0000FF","value":10,"keyLabel":"Late"},{"color":"#DDDD00","value":60,"keyLabel":"Pending"}]}}}}""".trimIndent()

    val sampleResponse = """{"response":{"data":{"alert":{"style":"attendance_alert_warning","message":"Want to notify parents when students were absent for a single period or send notifications about tardies Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations."},"list":[{"grouper":{"color":"#FF4500","title":"JANUARY","optionalLabel":null},"sessions":[{"color":"#00FFFF","subtitle":"16:12","title":"2019-08-03T16:12:413Z","startDate":"2020-06-12T10:48:00.000Z","endDate":"2020-07-02T13:48:00.000Z","moreInfo":null},{"color":"#FF4500","subtitle":"16:12","title":"2019-08-04T16:12:413Z","startDate":"2020-06-16T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":[{"key":"Auto Enrolled","value":"true"},{"key":"Enrollment Date","value":"29/01/2019"}]},{"color":"#F67500","subtitle":"16:13","title":"2019-09-06T16:12:413Z","startDate":"2020-06-17T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":null},{"color":"#00FFFF","subtitle":"16:13","title":"2019-09-07T16:12:413Z","startDate":"2020-06-15T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":null}]},{"grouper":{"color":"#FF4500","title":"FEBRUARY","optionalLabel":null},"sessions":[{"color":"#00FFFF","subtitle":"17:12","title":"2019-08-02T17:12:413Z","startDate":"2020-06-12T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":null},{"color":"#FF4500","subtitle":"16:12","title":"2019-08-01T16:12:413Z","startDate":"2020-06-13T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":null}]},{"grouper":{"color":"#FF4500","title":"MARCH","optionalLabel":null},"sessions":[]},{"grouper":{"color":"#FF4500","title":"APRIL","optionalLabel":null},"sessions":[{"sessionId":"1","color":"#00FFFF","subtitle":"Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String ","value":"50%","isStudentList":true,"title":"2019-07-21T16:12:413Z","startDate":"2020-06-15T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":null},{"sessionId":"2","color":"#FF4500","subtitle":"Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String ","value":null,"isStudentList":null,"title":"2019-08-01T16:12:413Z","startDate":"2020-06-16T01:12:413Z","endDate":"2020-07-02T01:12:413Z","moreInfo":[{"key":"Auto Enrolled","value":"true"},{"key":"Enrollment Date","value":"29/01/2019"}]}]}],"studentInfo":{"studentId":"1","name":"Alex","image":"https://i.pravatar.cc/600","email":"alex.rivera@school.example","attendance":{"value":"65","style":"rejected_grade"}},"statistics":{"total":20,"list":[{"color":"#00FF00","value":58,"keyLabel":"Present"},{"color":"#FF0000","value":50,"keyLabel":"Absent"},{"color":"#00FF00","value":60,"keyLabel":"Absent"},{"color":"#00FF00","value":50,"keyLabel":"Present"},{"color":"#00FF00","value":50,"keyLabel":"Present"}]}}}}""".trimIndent()


    /**
     * Wraps response, not sampleResponse, so only the first payload backs the mock.
     */
    override val mockResponse = MockResponse(response)


    /**
     * Root of the decoded data. A missing alert defaults to null, while statistics and list have
     * no defaults and must be present for decoding to succeed.
     */
    @Serializable
    data class DetailDataZ(
        val alert: AttendanceAlertZ? = null,
        val statistics: StatisticsDetailZ,
        val list: List<AttendanceItemZ>
    )

    /**
     * One labelled slice of the statistics, such as keyLabel "Present" with value 20 and color
     * "#00FF00". Color and label are nullable but have no default value.
     */
    @Serializable
    data class StatisticsItemZ(
        val value: Int,
        val color: String?,
        val keyLabel: String?
    )

    /**
     * The server sends total as its own field; nothing here derives it from the list values.
     */
    @Serializable
    data class StatisticsDetailZ(
        val list: List<StatisticsItemZ>,
        val total: Int
    )

    /**
     * A generic label/value row attached to a session, such as key "Section" with value "A3".
     */
    @Serializable
    data class MoreInfoZ(
        val key: String,
        val value: String
    )

    /**
     * The session fields title, moreInfo, sessionId, startDate and endDate have no defaults, so
     * each must appear in the JSON. The date fields stay raw strings, and nothing here parses
     * them.
     */
    @Serializable
    data class SessionItemZ(
        val title: String,
        val subtitle: String? = null,
        val color: String? = null,
        val moreInfo: List<MoreInfoZ>,
        val sessionId: String,
        val startDate: String,
        val endDate: String,
        val value: String? = null,
        val isStudentList: Boolean? = null,
        val checkInStatus: Boolean? = null
    )


    /**
     * Header for a block of sessions, for example title "SEPTEMBER" with optionalLabel "1/2".
     */
    @Serializable
    data class GrouperZ(
        val title: String,
        val optionalLabel: String? = null,
        val color: String? = null
    )

    /**
     * The grouper is nullable, so a block may have no header. The collapse field is a var
     * defaulting to false, so it can be toggled after decoding, and because the class is
     * serializable it is also read from the JSON when present.
     */
    @Serializable
    data class AttendanceItemZ(
        val grouper: GrouperZ?,
        val sessions: List<SessionItemZ>,
        var collapse: Boolean = false
    )


    /**
     * The style is a key such as "attendance_alert_info". The infoUrl is optional and defaults to
     * null when absent.
     */
    @Serializable
    data class AttendanceAlertZ(
        val message: String?,
        val style: String?,
        val infoUrl: String? = null
    )

    companion object {
        // Returns a new mutable map on each call, so callers can add entries without affecting
        // other requests.
        fun setAttendanceByStudentInfoParams(
            subjectContext: String,
            studentToken: String,
            supportToken: String,
        ): MutableMap<String, Any> {
            val params = mutableMapOf<String, Any>()

            // The subjectContext argument is sent under the key "mooSubjectToken", not under its
            // own name.
            params["mooSubjectToken"] = subjectContext
            params["studentToken"] = studentToken
            params["supportToken"] = supportToken

            return params
        }
    }
}
