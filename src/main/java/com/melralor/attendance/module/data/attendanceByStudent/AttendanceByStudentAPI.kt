/*
 * Describes one remote attendance-by-student call for a MooApi base: the endpoint path, a
 * kotlinx.serialization serializer for the wire contract DetailDataZ, one for the domain entity
 * AttendanceByStudentData, and a Mapper that turns the contract into the entity. The companion
 * builds the request parameter map from a subject token and holds canned JSON that is wrapped into
 * the MockResponse. The nested Z classes give the decoded shape: a subject context with its
 * program context, an optional alert, optional statistics, and the student list.
 */
package com.melralor.attendance.module.data.attendanceByStudent

import com.melralor.attendance.module.data.AttendanceByStudentData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Type arguments are ordered entity first, then contract, while the mapper below runs the other
 * way, from DetailDataZ to AttendanceByStudentData.
 */
class AttendanceByStudentAPI : MooApi<AttendanceByStudentData, AttendanceByStudentAPI.DetailDataZ>() {

    /**
     * Relative path; how it is joined to a base address is up to MooApi.
     */
    override val endpoint: String = "attendance/byStudent"

    override val entity: KSerializer<AttendanceByStudentData> = AttendanceByStudentData.serializer()

    override val mapper: Mapper<DetailDataZ, AttendanceByStudentData> = AttendanceByStudentDataMapper()

    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    /**
     * Built once per instance from the companion string, so every instance shares the same canned
     * payload.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // Takes the subject token value itself, such as a SubjectContextZ.mooSubjectToken, despite
        // the parameter name, and puts it under the single key mooSubjectToken; the mutable map is
        // returned as a read-only Map type.
        fun setAttendanceByStudentParams(subjectContext: String):  Map<String, Any>
        {
            return mutableMapOf(
                "mooSubjectToken" to subjectContext
            )
        }

        // The fields of DetailDataZ match the object found at response.data here, not the top
        // level. The payload leaves out moreDetails and attendanceStatus, so decoding it depends
        // on those properties having defaults.
        val response: String = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"alert\":{\n" +
                "            \"style\":\"attendance_alert_info\",\n" +
                "            \"message\":\"Remember that the minimum attendance percentage is 50%.\",\n" +
                "            \"infoUrl\":\"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf\"\n" +
                "         },\n" +
                "         \"subjectContext\":{\n" +
                "            \"modality\":\"Presential\",\n" +
                "            \"programContext\":{\n" +
                "               \"name\":\"Graphic Design\",\n" +
                "               \"term\":\"2019-20\",\n" +
                "               \"mooProgramToken\":\"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9\"\n" +
                "            },\n" +
                "            \"mooSubjectToken\":\"eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==\",\n" +
                "            \"name\":\"Graphic Design Studio I\",\n" +
                "            \"displayCode\":\"201910-A111-GRS120\",\n" +
                "            \"style\":\"course_type_square_presential\"\n" +
                "         },\n" +
                "         \"studentList\":[\n" +
                "            {\n" +
                "               \"studentToken\":\"01\",\n" +
                "               \"name\":\"Jordan Fenwick\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"jordan.fenwick@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"color\":\"approved_grade\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"02\",\n" +
                "               \"name\":\"Casey Thornbury\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"casey.thornbury@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"color\":\"approved_grade\"\n" +
                "               }\n" +
                "            }\n" +
                "         ],\n" +
                "         \"statistics\":{\n" +
                "            \"total\":10,\n" +
                "            \"list\":[\n" +
                "               {\n" +
                "                  \"color\":\"#00FF00\",\n" +
                "                  \"value\":20,\n" +
                "                  \"keyLabel\":\"Present\"\n" +
                "               },\n" +
                "               {\n" +
                "                  \"color\":\"#FF0000\",\n" +
                "                  \"value\":10,\n" +
                "                  \"keyLabel\":\"Absent\"\n" +
                "               },\n" +
                "               {\n" +
                "                  \"color\":\"#0000FF\",\n" +
                "                  \"value\":10,\n" +
                "                  \"keyLabel\":\"Late\"\n" +
                "               },\n" +
                "               {\n" +
                "                  \"color\":\"#DDDD00\",\n" +
                "                  \"value\":60,\n" +
                "                  \"keyLabel\":\"Pending\"\n" +
                "               }\n" +
                "            ]\n" +
                "         }\n" +
                "      }\n" +
                "   }\n" +
                "}"


    }

    /**
     * kotlinx.serialization requires a property that has no default even when it is nullable, so
     * statistics must be present as a key, though it may be null, while alert may be missing
     * entirely.
     */
    @Serializable
    data class DetailDataZ(
        val subjectContext: SubjectContextZ,
        val alert : AlertZ? = null,
        val statistics : StatisticsZ?,
        val studentList: List<StudentZ>
    )

    /**
     * Every property is required and non-null; a missing programContext fails decoding of the
     * whole response.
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

    @Serializable
    data class ProgramContextZ(
        val name: String,
        val term: String,
        val mooProgramToken: String
    )

    /**
     * Only name and studentToken are required. attendanceStatus is a var, so it can be set after
     * decoding and does not need to come from the server.
     */
    @Serializable
    data class StudentZ(
        val email : String? = null,
        val attendance: AttendanceZ? = null,
        val image:String? = null,
        val name:String,
        val studentToken: String,
        var attendanceStatus : AttendanceStatusZ? = null
    )
    /**
     * All three properties are nullable but have no defaults, so when the object is present each
     * key must appear, even if its value is null.
     */
    @Serializable
    data class AttendanceStatusZ(
        var attendanceId:String?,
        var attendanceType:String?,
        var color:String?
    )

    /**
     * value is a String, for example "65" in the mock, unlike the Int value in StatisticsItemZ;
     * callers needing a number must parse it.
     */
    @Serializable
    data class AttendanceZ(
        val value: String,
        val color: String
    )

    /**
     * total is read as given and not computed from list; in the mock it is 10 while the item
     * values add up to 100.
     */
    @Serializable
    data class StatisticsZ(
        val list: List<StatisticsItemZ>,
        val total: Int,
        val moreDetails: MoreDetailsZ? = null
    )

    @Serializable
    data class MoreDetailsZ(
        val url: String? = null,
        val urlMode: String? = null
    )

    /**
     * Only value is required; color and keyLabel default to null when left out.
     */
    @Serializable
    data class StatisticsItemZ(
        val value: Int,
        val color: String? = null,
        val keyLabel: String? = null
    )

    /**
     * All fields default to null, so an empty object decodes to an AlertZ whose every property is
     * null.
     */
    @Serializable
    data class AlertZ(
        val message: String? = null,
        val style: String? = null,
        val infoUrl: String? = null
    )

}
