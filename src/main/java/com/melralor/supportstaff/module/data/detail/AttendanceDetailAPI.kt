/*
 * Declares the staff attendance-by-subject endpoint for the MooApi base class. It supplies the
 * request path, two kotlinx serializers (one for the raw response shape DetailDataZ, one for the
 * AttendanceDetailData entity) and a mapper from the first to the second. The nested data classes
 * set the JSON tree that decoding accepts: a subject context with its program, an optional alert,
 * statistics, and groups that each hold sessions. The companion builds the two-token parameter
 * map, and sampleResponse is the canned JSON given to MockResponse.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceDetailData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The two type arguments pair the entity type with the wire type, and the four overrides below
 * must agree with that pairing. The entity and mapper use AttendanceDetailData, while the contract
 * and the mapper input use DetailDataZ.
 */
class AttendanceDetailAPI : MooApi<AttendanceDetailData, AttendanceDetailAPI.DetailDataZ>() {
    /**
     * Relative path only, with no leading slash and no query string; the parameters from
     * setAttendanceDetailParams are kept separately as a map.
     */
    override val endpoint: String = "staff/attendance/subject"

    /**
     * Serializer for the entity type, kept apart from the contract serializer because the mapper
     * returns a different class than the one decoded from the wire.
     */
    override val entity: KSerializer<AttendanceDetailData> = AttendanceDetailData.serializer()

    /**
     * Converts a decoded DetailDataZ into AttendanceDetailData, so any field added to the Z
     * classes reaches the entity only if this mapper is changed too.
     */
    override val mapper: Mapper<DetailDataZ, AttendanceDetailData> = AttendanceDetailDataMapper()

    companion object {
        // Puts the caller's subjectContext value under the key "mooSubjectToken", not
        // "subjectContext", plus supportToken under its own name. Both strings go in unchanged, so
        // an empty token is sent as an empty value. The result is always a fresh map with exactly
        // these two entries.
        fun setAttendanceDetailParams(subjectContext: String, supportToken: String): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                this["mooSubjectToken"] = subjectContext
                this["supportToken"] = supportToken
            }
        }
    }

    /**
     * Serializer for the wire shape, which is the input type of the mapper above; keep it in step
     * with the type argument on the class.
     */
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    /**
     * Root of the decoded data object. With default Json settings, a property with no default
     * value must appear in the JSON, even when its type is nullable like alert. Only isAllowedQR
     * and isAllowedLocation may be missing, and then they become null. That lets null mean "not
     * sent" as distinct from false, while isCheckInAllowed is a required non-null Boolean.
     */
    @Serializable
    data class DetailDataZ(
        val subjectContext: SubjectContextZ,
        val alert: AlertZ?,
        val statistics: StatisticsZ,
        val list: List<AttendanceItemZ>,
        val isCheckInAllowed: Boolean,
        val isAllowedQR: Boolean? = null,
        val isAllowedLocation: Boolean? = null
    )

    /**
     * Holds total apart from the item values, with nothing here tying them together. In
     * sampleResponse, total is 10 while the four values add up to 20 + 10 + 10 + 60 = 100.
     */
    @Serializable
    data class StatisticsZ(
        val list: List<StatisticsItemZ>,
        val total: Int
    )

    /**
     * A single statistic. Color and keyLabel are nullable but have no default, so the keys must
     * still be present under default Json settings. The samples give color as a hex string such as
     * "#00FF00", kept unparsed.
     */
    @Serializable
    data class StatisticsItemZ(
        val value: Int,
        val color: String?,
        val keyLabel: String?
    )

    /**
     * The message and style keys are required. infoUrl has a null default, so an alert without it
     * still decodes, as the alert in iOSSampleResponse shows.
     */
    @Serializable
    data class AlertZ(
        val message: String,
        val style: String,
        val infoUrl: String? = null
    )

    /**
     * Every field is a required non-null value. The token is kept as an opaque string, and
     * programContext must be a full nested object, not null.
     */
    @Serializable
    data class SubjectContextZ(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContextZ,
    )

    /**
     * The program's name, term and token, all required strings with no defaults.
     */
    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )

    /**
     * A header for one group of sessions. Title is required, while color and optionalLabel can be
     * null; iOSSampleResponse sends "optionalLabel": null for every group.
     */
    @Serializable
    data class GrouperZ(
        val title: String,
        val color: String?,
        val optionalLabel: String?
    )

    /**
     * The grouper may be null, but the sessions key is required. An empty list is accepted, as in
     * the MARCH group of iOSSampleResponse.
     */
    @Serializable
    data class AttendanceItemZ(
        val grouper: GrouperZ?,
        val sessions: List<SessionsItemZ>
    )

    /**
     * sessionId, startDate and endDate are required strings with no defaults, so a session missing
     * any of them fails decoding. Dates are not parsed here: "2019-08-04T16:12:413Z" in
     * iOSSampleResponse decodes as plain text, and any format check falls to later code. Fields
     * with a null default may be missing. Session "6" in sampleResponse has no checkInStatus and
     * so decodes with it null.
     */
    @Serializable
    data class SessionsItemZ(
        val title: String,
        val subtitle: String?,
        val color: String? = null,
        val moreInfo: List<MoreInfoZ>? = null,
        val sessionId:String,
        val startDate:String,
        val endDate:String,
        val value:String? = null,
        val isStudentList:Boolean? = null,
        val checkInStatus: Boolean? = null
    )

    /**
     * A free-form key/value pair shown under a session. Both parts are required strings, so any
     * value, even true, has to arrive quoted, as "value":"true" does in iOSSampleResponse.
     */
    @Serializable
    data class MoreInfoZ(
        val key: String,
        val value: String
    )

    val response = """
        {
            "response": {
                "data": {
                    "alert": {
                        "style": "attendance_alert_info",
                        "message": "Remember that the minimum attendance percentage is 50%.",
                        "infoUrl": "https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"
                    },
                    "subjectContext": {
                        "modality": "Presential",
                        "programContext": {
                            "name": "Graphic Design",
                            "term": "2019-20",
                            "mooProgramToken": "eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"
                        },
                        "mooSubjectToken": "eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==",
                        "name": "Graphic Design Studio I",
                        "displayCode": "201910-A111-GRS120",
                        "style": "course_type_square_presential"
                    },
                    "list": [
                        {
                            "grouper": {
                                "color": "#00FF00",
                                "title": "SEPTEMBER",
                                "optionalLabel": "1/2"
                            },
                            "sessions": [
                                {
                                    "color": "#00FF00",
                                    "subtitle": "Block 1",
                                    "title": "2019-09-27T17:15:00.000Z",
                                    "moreInfo": [
                                        {
                                            "value": "Pat Sample",
                                            "key": "Professor"
                                        },
                                        {
                                            "value": "A3",
                                            "key": "Section"
                                        }
                                    ]
                                },
                                {
                                    "color": "#FF0000",
                                    "subtitle": "Block 2",
                                    "title": "2019-09-27T17:15:00.000Z",
                                    "moreInfo": [
                                        {
                                            "value": "Pat Sample",
                                            "key": "Professor"
                                        },
                                        {
                                            "value": "A3",
                                            "key": "Section"
                                        }
                                    ]
                                }
                            ]
                        },
                        {
                            "grouper": {
                                "color": "#00FF00",
                                "title": "OCTOBER",
                                "optionalLabel": "2/2"
                            },
                            "sessions": [
                                {
                                    "color": "#0000FF",
                                    "subtitle": "Block 1",
                                    "title": "2019-10-05T17:15:00.000Z",
                                    "moreInfo": [
                                        {
                                            "value": "Pat Sample",
                                            "key": "Professor"
                                        },
                                        {
                                            "value": "A3",
                                            "key": "Section"
                                        }
                                    ]
                                },
                                {
                                    "color": "#00FF00",
                                    "subtitle": "Block 2",
                                    "title": "2019-10-05T17:15:00.000Z",
                                    "moreInfo": [
                                        {
                                            "value": "Pat Sample",
                                            "key": "Professor"
                                        },
                                        {
                                            "value": "A3",
                                            "key": "Section"
                                        }
                                    ]
                                }
                            ]
                        }
                    ],
                    "statistics": {
                        "total": 10,
                        "list": [
                            {
                                "color": "#00FF00",
                                "value": 20,
                                "keyLabel": "Present"
                            },
                            {
                                "color": "#FF0000",
                                "value": 10,
                                "keyLabel": "Absent"
                            },
                            {
                                "color": "#0000FF",
                                "value": 10,
                                "keyLabel": "Late"
                            },
                            {
                                "color": "#DDDD00",
                                "value": 60,
                                "keyLabel": "Pending"
                            }
                        ]
                    }
                }
            }
        }
    """.trimIndent()

    /**
     * Single-line JSON that includes every required field of the Z classes, wrapped in response
     * and data objects. It carries six sessions, with ids "1" to "6" split between the two groups.
     * It is the string passed to MockResponse below, so edits here change the mocked data.
     */
    val sampleResponse = """{"response":{"data":{"isCheckInAllowed":true,"isAllowedQR":true,"isAllowedLocation":false,"alert":{"style":"attendance_alert_info","message":"Remember that the minimum attendance percentage is 50%.","infoUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"},"subjectContext":{"modality":"Presential","programContext":{"name":"Graphic Design","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"},"mooSubjectToken":"eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==","name":"Graphic Design Studio I","displayCode":"201910-A111-GRS120","style":"course_type_square_presential"},"list":[{"grouper":{"color":"#00FF00","title":"SEPTEMBER","optionalLabel":"1/2"},"sessions":[{"sessionId":"1","startDate":"2020-07-08T10:30:00.000Z","endDate":"2020-07-08T23:30:00.000Z","isStudentList":true,"checkInStatus":false,"color":"#00FF00","subtitle":"Block 1","title":"2019-09-27T17:15:00.000Z","moreInfo":[{"value":"Pat Sample","key":"Professor"},{"value":"A3","key":"Section"}]},{"sessionId":"2","startDate":"2020-07-06T08:00:00.000Z","endDate":"2020-07-06T09:00:00.000Z","isStudentList":true,"checkInStatus":false,"color":"#FF0000","subtitle":"Block 2","title":"2019-09-27T17:15:00.000Z","moreInfo":[{"value":"Pat Sample","key":"Professor"},{"value":"A3","key":"Section"}]},{"sessionId":"6","startDate":"2020-07-06T09:30:00.000Z","endDate":"2020-07-06T10:30:00.000Z","isStudentList":true,"color":"#00FF00","subtitle":"Block 2","title":"2019-10-05T17:15:00.000Z","moreInfo":[{"value":"Pat Sample","key":"Professor"},{"value":"A3","key":"Section"}]}]},{"grouper":{"color":"#00FF00","title":"OCTOBER","optionalLabel":"2/2"},"sessions":[{"sessionId":"3","startDate":"2020-07-06T11:00:00.000Z","endDate":"2020-07-06T12:00:00.000Z","isStudentList":true,"color":"#0000FF","subtitle":"Block 1","title":"2019-10-05T17:15:00.000Z","moreInfo":[{"value":"Pat Sample","key":"Professor"},{"value":"A3","key":"Section"}]},{"sessionId":"4","startDate":"2020-06-22T15:00:00.000Z","endDate":"2020-06-22T16:00:00.000Z","isStudentList":true,"color":"#00FF00","subtitle":"Block 2","title":"2019-10-05T17:15:00.000Z","moreInfo":[{"value":"Pat Sample","key":"Professor"},{"value":"A3","key":"Section"}]},{"sessionId":"5","startDate":"2020-06-22T16:00:00.000Z","endDate":"2020-06-22T17:00:00.000Z","isStudentList":true,"color":"#00FF00","subtitle":"Block 2","title":"2019-10-05T17:15:00.000Z","moreInfo":[{"value":"Pat Sample","key":"Professor"},{"value":"A3","key":"Section"}]}]}],"statistics":{"total":10,"list":[{"color":"#00FF00","value":20,"keyLabel":"Present"},{"color":"#FF0000","value":10,"keyLabel":"Absent"},{"color":"#0000FF","value":10,"keyLabel":"Late"},{"color":"#DDDD00","value":60,"keyLabel":"Pending"}]}}}}"""

    /**
     * JSON for the edge cases: null moreInfo lists, null optionalLabel, a group with an empty
     * sessions list, an alert with no infoUrl, and two sessions that share sessionId "2". It also
     * has nullable session fields sent as explicit nulls, and statistics entries with repeated
     * keyLabel values. It is not the one given to MockResponse, and nothing in the code shown
     * reads it.
     */
    val iOSSampleResponse = """{"response":{"data":{"alert":{"style":"attendance_alert_warning","message":"Want to notify parents when students were absent for a single period or send notifications about tardies Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations."},"isCheckInAllowed":true,"isAllowedQR":true,"isAllowedLocation":true,"subjectContext":{"modality":"ONLINE","programContext":{"name":"Graphic Design","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkyMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE5MTAifQ=="},"mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9","name":"Art History","displayCode":"201910-ART01-1295","style":"course_type_square_online"},"list":[{"grouper":{"color":"#FF4500","title":"JANUARY","optionalLabel":null},"sessions":[{"sessionId":"1","color":"#00FFFF","subtitle":"16:12","title":"2019-07-02T06:48:00.000Z","startDate":"2020-07-02T06:48:00.000Z","endDate":"2020-07-04T13:48:00.000Z","moreInfo":null},{"sessionId":"2","color":"#FF4500","subtitle":"16:12","title":"2019-08-04T16:12:413Z","startDate":"2020-06-16T01:12:00.000Z","endDate":"2020-07-02T01:12:00.000Z","moreInfo":[{"key":"Auto Enrolled","value":"true"},{"key":"Enrollment Date","value":"29/01/2019"}]},{"sessionId":"3","color":"#F67500","subtitle":"16:13","title":"2019-09-06T16:12:413Z","startDate":"2020-06-17T01:12:00.000Z","endDate":"2020-07-02T01:12:00.000Z","moreInfo":null},{"sessionId":"4","color":"#00FFFF","subtitle":"16:13","title":"2019-09-07T16:12:413Z","startDate":"2020-06-15T01:12:00.000Z","endDate":"2020-07-02T01:12:00.000Z","moreInfo":null}]},{"grouper":{"color":"#FF4500","title":"FEBRUARY","optionalLabel":null},"sessions":[{"sessionId":"5","color":"#00FFFF","subtitle":"17:12","title":"2019-08-02T17:12:413Z","startDate":"2020-06-12T01:12:00.000Z","endDate":"2020-07-02T01:12:00.000Z","moreInfo":null},{"sessionId":"6","color":"#FF4500","subtitle":"16:12","title":"2019-08-01T16:12:413Z","startDate":"2020-06-13T01:12:00.000Z","endDate":"2020-07-02T01:12:00.000Z","moreInfo":null}]},{"grouper":{"color":"#FF4500","title":"MARCH","optionalLabel":null},"sessions":[]},{"grouper":{"color":"#FF4500","title":"APRIL","optionalLabel":null},"sessions":[{"sessionId":"7","color":"#00FFFF","subtitle":"Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String ","value":"50%","isStudentList":true,"checkInStatus":true,"title":"2020-06-24T06:48:00.000Z","startDate":"2020-06-24T06:48:00.000Z","endDate":"2020-07-02T06:48:00.000Z","moreInfo":null},{"sessionId":"2","color":"#FF4500","subtitle":"Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String Long String ","value":null,"isStudentList":null,"title":"2019-08-01T16:12:413Z","startDate":"2020-06-16T01:12:00.000Z","endDate":"2020-06-17T01:12:00.000Z","moreInfo":[{"key":"Auto Enrolled","value":"true"},{"key":"Enrollment Date","value":"29/01/2019"}]}]}],"statistics":{"total":20,"list":[{"color":"#00FF00","value":58,"keyLabel":"Present"},{"color":"#FF0000","value":50,"keyLabel":"Absent"},{"color":"#00FF00","value":60,"keyLabel":"Absent"},{"color":"#00FF00","value":50,"keyLabel":"Present"},{"color":"#00FF00","value":50,"keyLabel":"Present"}]}}}}"""

    /**
     * Feeds sampleResponse, not response or iOSSampleResponse, into MockResponse, so mocked calls
     * see the six-session sample with isCheckInAllowed true.
     */
    override val mockResponse: MockResponse = MockResponse(sampleResponse)
}
