/*
 * Defines the staff attendance list request: its endpoint path, the serializers for the wire
 * contract and for the app entity, the mapper between them, and a canned JSON body used as a mock
 * response. Decoded data is a DataListZ whose entries nest subject, program, alert and attendance
 * objects, and the mapper is typed to turn that DataListZ into an AttendanceList. Callers build
 * the request parameters with setListParams, which needs only a support token. The mock body wraps
 * the list under response.data, so the contract serializer matches only that inner object, not the
 * whole string.
 */
package com.melralor.supportstaff.module.data.attendanceList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceList
import kotlinx.serialization.Serializable

/**
 * The type arguments pair AttendanceList, the mapped result, with DataListZ, the decoded body.
 * Each override below is built from one of these two types, so changing either type argument means
 * changing the matching serializer and the mapper together.
 */
class AttendanceListApi : MooApi<AttendanceList, AttendanceListApi.DataListZ>() {

    /**
     * A relative path with no leading slash and no query part. The support token is not part of
     * this string; it goes in the map built by setListParams.
     */
    override val endpoint = "staff/attendance/list"
    /**
     * This is the serializer for the mapped result type, not for the wire body, so it matches the
     * first type argument rather than DataListZ.
     */
    override val entity = AttendanceList.serializer()
    /**
     * A new AttendanceListDataMapper is created for each AttendanceListApi instance, because the
     * property initializer runs at construction. Its declared type fixes the direction of the
     * mapping: DataListZ goes in and AttendanceList comes out.
     */
    override val mapper: Mapper<DataListZ, AttendanceList> = AttendanceListDataMapper()
    /**
     * Describes the decoded body as one object with a single required list key. In the mock JSON
     * that object is the value of response.data. This serializer has no fields for the outer
     * response or data keys.
     */
    override val contract = DataListZ.serializer()

    /**
     * Lives in the companion, so callers can build parameters without an AttendanceListApi
     * instance.
     */
    companion object {
        // Each call returns a fresh map holding exactly one entry, supportToken mapped to the
        // given string. An empty token is stored as is, because there is no check. The declared
        // return type is read-only Map, but the object behind it is the MutableMap built here.
        fun setListParams(supportToken: String): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            // The key is spelled exactly supportToken. A second call with another token builds its
            // own separate map and does not touch the first one.
            params["supportToken"] = supportToken
            return params
        }
    }

    /**
     * message and style must appear in the input, while infoUrl defaults to null when the key is
     * absent. Under default kotlinx Json settings, any field without a default must be present.
     * The mock alerts carry no infoUrl, so they rely on this default.
     */
    @Serializable
    data class AlertZ(
        val message: String,
        val style: String,
        val infoUrl: String? = null
    )

    /**
     * value is a String even though the mock carries numeric-looking text such as 60 or 90, so any
     * arithmetic on it needs parsing first. keyLabel is nullable but has no default, so under
     * default Json settings its key must be present, though the value may be null. color and
     * extension can be left out, and every mock entry leaves out extension.
     */
    @Serializable
    data class AttendanceZ(
        val value: String,
        val color: String? = null,
        val keyLabel: String?,
        val extension: String? = null
    )

    /**
     * list has no default, so a body without that key fails to decode under default settings. An
     * empty array decodes to an empty list.
     */
    @Serializable
    data class DataListZ(val list: List<DataZ>)

    /**
     * alert is nullable with no default: the key must appear, but it may hold null.
     * optionalLabelColor and optionalValueLabel fall back to null when absent. subjectContext and
     * attendance are non-null and required. The order of fields in the JSON does not have to match
     * this class: the mock puts optionalValueLabel first.
     */
    @Serializable
    data class DataZ(
        val subjectContext: SubjectContextZ,
        val alert: AlertZ?,
        val optionalLabelColor: String? = null,
        val optionalValueLabel: String? = null,
        val attendance: AttendanceZ
    )

    /**
     * All three fields are required strings. mooProgramToken is carried as an opaque string, and
     * nothing in this type decodes it. The mock terms use different formats from one entry to the
     * next, so term follows no fixed pattern here.
     */
    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )

    /**
     * All six fields are required, and programContext is a nested object. In the mock, three of
     * the four entries share one displayCode and all four share the same mooSubjectToken. So
     * neither field tells these entries apart; only name differs in every entry.
     */
    @Serializable
    data class SubjectContextZ(
        val name: String,
        val displayCode: String,
        val mooSubjectToken: String,
        val style: String,
        val modality: String,
        val programContext: ProgramContextZ
    )

    /**
     * A canned body with four entries whose attendance values are 60, 30, 90 and 60, with
     * keyLabels Present, Absent, Present and Absent, and alert styles warning, info, warning and
     * warning. optionalValueLabel is independent of keyLabel: the first entry says its last
     * session was absent while its keyLabel is Present. Each alert message is split across several
     * literals with the space kept on one side of every break. The fourth entry breaks at
     * different points, yet it joins into the same text.
     */
    val response: String =
        "{" +
                "\"response\":{" +
                "\"data\":{" +
                "\"list\":[" +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Absent\"," +
                "\"optionalLabelColor\":\"#4F73B8\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_warning\"," +
                "\"message\":\"Want to notify parents when students were absent " +
                "for a single period or send notifications about tardies? Need to send " +
                "multiple attendance broadcasts during the day (i.e. for morning and afternoon" +
                " classes or per period)? SchoolMessenger integrates with more than 130 data" +
                " sources, (including many SIS and attendance software programs) to make" +
                " sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"S E M E S T E R 1/2019\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Art History\"," +
                "\"displayCode\":\"201910-ART01-1295\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#00FF00\"," +
                "\"value\":\"60\"," +
                "\"keyLabel\":\"Present\"" +
                "}" +
                "}," +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Present\"," +
                "\"optionalLabelColor\":\"#00FF00\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_info\"," +
                "\"message\":\"Want to notify parents when students were absent " +
                "for a single period or send notifications about tardies? Need to send " +
                "multiple attendance broadcasts during the day (i.e. for morning and afternoon" +
                " classes or per period)? SchoolMessenger integrates with more than 130 data" +
                " sources, (including many SIS and attendance software programs) to make" +
                " sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"2019-20\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Spanish or other foreign language\"," +
                "\"displayCode\":\"201910-ART01-1495\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#FF0000\"," +
                "\"value\":\"30\"," +
                "\"keyLabel\":\"Absent\"" +
                "}" +
                "}," +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Present\"," +
                "\"optionalLabelColor\":\"#FFFF00\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_warning\"," +
                "\"message\":\"Want to notify parents when students were absent " +
                "for a single period or send notifications about tardies? Need to send " +
                "multiple attendance broadcasts during the day (i.e. for morning and afternoon" +
                " classes or per period)? SchoolMessenger integrates with more than 130 data" +
                " sources, (including many SIS and attendance software programs) to make" +
                " sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"2019-20\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Business Technology\"," +
                "\"displayCode\":\"201910-ART01-1295\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#00FF00\"," +
                "\"value\":\"90\"," +
                "\"keyLabel\":\"Present\"" +
                "}" +
                "}," +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Present\"," +
                "\"optionalLabelColor\":\"#00FFFF\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_warning\"," +
                "\"message\":\"Want to notify parents when students were absent " +
                "for a single period or send notifications about tardies? Need to send " +
                "multiple attendance broadcasts during the day (i.e. for morning and afternoon " +
                "classes or per period)? SchoolMessenger integrates with more than 130 data " +
                "sources, (including many SIS and attendance software programs) to make" +
                " sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"2019-20\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Physical Education\"," +
                "\"displayCode\":\"201910-ART01-1295\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#FF0000\"," +
                "\"value\":\"60\"," +
                "\"keyLabel\":\"Absent\"" +
                "}" +
                "}" +
                "]" +
                "}" +
                "}" +
                "}"

    /**
     * Holds the same four entries as response, but each alert message is written as one literal
     * instead of being split. Only response is passed to MockResponse below.
     */
    val sampleResponse: String =
        "{" +
                "\"response\":{" +
                "\"data\":{" +
                "\"list\":[" +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Absent\"," +
                "\"optionalLabelColor\":\"#4F73B8\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_warning\"," +
                "\"message\":\"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"S E M E S T E R 1/2019\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Art History\"," +
                "\"displayCode\":\"201910-ART01-1295\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#00FF00\"," +
                "\"value\":\"60\"," +
                "\"keyLabel\":\"Present\"" +
                "}" +
                "}," +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Present\"," +
                "\"optionalLabelColor\":\"#00FF00\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_info\"," +
                "\"message\":\"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"2019-20\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Spanish or other foreign language\"," +
                "\"displayCode\":\"201910-ART01-1495\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#FF0000\"," +
                "\"value\":\"30\"," +
                "\"keyLabel\":\"Absent\"" +
                "}" +
                "}," +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Present\"," +
                "\"optionalLabelColor\":\"#FFFF00\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_warning\"," +
                "\"message\":\"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"2019-20\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Business Technology\"," +
                "\"displayCode\":\"201910-ART01-1295\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#00FF00\"," +
                "\"value\":\"90\"," +
                "\"keyLabel\":\"Present\"" +
                "}" +
                "}," +
                "{" +
                "\"optionalValueLabel\":\"Last Session : Present\"," +
                "\"optionalLabelColor\":\"#00FFFF\"," +
                "\"alert\":{" +
                "\"style\":\"attendance_alert_warning\"," +
                "\"message\":\"Want to notify parents when students were absent for a single period or send notifications about tardies? Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations\"" +
                "}," +
                "\"subjectContext\":{" +
                "\"modality\":\"ON LINE\"," +
                "\"programContext\":{" +
                "\"name\":\"Graphic Design\"," +
                "\"term\":\"2019-20\"," +
                "\"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkxMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE2MDEifQ\u003d\u003d\"" +
                "}," +
                "\"mooSubjectToken\":\"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9\"," +
                "\"name\":\"Physical Education\"," +
                "\"displayCode\":\"201910-ART01-1295\"," +
                "\"style\":\"course_type_square_online\"" +
                "}," +
                "\"attendance\":{" +
                "\"color\":\"#FF0000\"," +
                "\"value\":\"60\"," +
                "\"keyLabel\":\"Absent\"" +
                "}" +
                "}" +
                "]" +
                "}" +
                "}" +
                "}"

    /**
     * Wraps response in a MockResponse. This line must stay below response, because property
     * initializers run top to bottom. If it were placed earlier, response would not yet be set
     * when MockResponse is constructed.
     */
    override val mockResponse = MockResponse(response)
}
