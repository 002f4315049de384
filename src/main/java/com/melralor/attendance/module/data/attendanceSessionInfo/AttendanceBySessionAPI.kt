/*
 * Describes the session-attendance endpoint for a MooApi client: its path, how to build its
 * request parameters, a sample JSON body and the serializable types that the body decodes into.
 * The contract serializer reads the payload into DetailDataZ, then the mapper turns that into the
 * AttendanceBySessionInfoData entity that callers get. Callers build the parameter map with the
 * companion function before the request is made. The sample JSON lives in the companion object so
 * the mockResponse property can wrap it without a per-instance copy of the string.
 */
package com.melralor.attendance.module.data.attendanceSessionInfo

import com.melralor.attendance.module.data.AttendanceBySessionInfoData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the entity callers receive and the second is the wire contract,
 * matching the entity/mapper/contract overrides below, which must agree on these two types or the
 * mapper will not fit.
 */
class AttendanceBySessionAPI: MooApi<AttendanceBySessionInfoData, AttendanceBySessionAPI.DetailDataZ>() {
    /**
     * Relative path only, so the request location depends on how MooApi joins it with its base
     * address.
     */
    override val endpoint = "attendance/sessionInfo"
    override val entity: KSerializer<AttendanceBySessionInfoData> = AttendanceBySessionInfoData.serializer()
    /**
     * The mapper is the only step between decoding and the entity, so any field added to the Z
     * classes has to be carried across here to reach the entity.
     */
    override val mapper: Mapper<DetailDataZ, AttendanceBySessionInfoData> = AttendanceBySessionDataMapper()
    /**
     * Decodes the data object of the payload; in the sample that object sits under response.data.
     */
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()
    companion object {
        // Builds the request parameters from two strings with no checks, so empty or blank values
        // are sent as given; subjectContext goes out under the mooSubjectToken key, not under its
        // own name.
        fun setAttendanceBySessionParams(subjectContext: String, sessionId: String): Map<String, Any> {
            // mutableMapOf keeps insertion order, so the two keys come out in the order they are
            // set here.
            val attendaceBySessionParams = mutableMapOf<String, Any>()
            attendaceBySessionParams["mooSubjectToken"] = subjectContext
            attendaceBySessionParams["sessionId"] = sessionId
            return attendaceBySessionParams
        }
        // Sample body with seven students and three categories; each student's
        // attendanceStatus.attendanceId equals one categoryList attendanceId, for example every
        // Present student carries the same id as the Present category, so matching on that id
        // links students to categories.
        val response = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"studentList\":[\n" +
                "            {\n" +
                "               \"studentToken\":\"01\",\n" +
                "               \"name\":\"Alex Rivera\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"alex.rivera@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Present\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"F10GFD\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"02\",\n" +
                "               \"name\":\"Jordan Blake\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"student@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Absence\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"1XUI24\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"03\",\n" +
                "               \"name\":\"Sam Carter\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"student@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Excused\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"F133LKJ\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"04\",\n" +
                "               \"name\":\"Taylor Reed\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"student@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Present\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"F10GFD\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"05\",\n" +
                "               \"name\":\"Morgan Hale\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"student@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Excused\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"F133LKJ\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"06\",\n" +
                "               \"name\":\"Casey Lane\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"student@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Absence\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"1XUI24\"\n" +
                "               }\n" +
                "            },\n" +
                "            {\n" +
                "               \"studentToken\":\"07\",\n" +
                "               \"name\":\"Riley Stone\",\n" +
                "               \"image\":\"https://dummyimage.com/600x400/0000FF/808080\",\n" +
                "               \"email\":\"student@mail.example\",\n" +
                "               \"attendance\":{\n" +
                "                  \"value\":\"65\",\n" +
                "                  \"style\":\"approved_grade\"\n" +
                "               },\n" +
                "               \"attendanceStatus\":{\n" +
                "                  \"attendanceType\":\"Excused\",\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceId\":\"F133LKJ\"\n" +
                "               }\n" +
                "            }\n" +
                "         ],\n" +
                "         \"statistics\":null,\n" +
                "         \"categoryData\":{\n" +
                "            \"title\":\"Attendance Category\",\n" +
                "            \"categoryList\":[\n" +
                "               {\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceType\":\"Present\",\n" +
                "                  \"attendanceId\":\"F10GFD\"\n" +
                "               },\n" +
                "               {\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceType\":\"Absence\",\n" +
                "                  \"attendanceId\":\"1XUI24\"\n" +
                "               },\n" +
                "               {\n" +
                "                  \"color\":\"#800000\",\n" +
                "                  \"attendanceType\":\"Excused\",\n" +
                "                  \"attendanceId\":\"F133LKJ\"\n" +
                "               }\n" +
                "            ]\n" +
                "         }\n" +
                "      }\n" +
                "   }\n" +
                "}"
    }
    /**
     * Wraps the companion's sample string; because the string is a companion value it is built
     * once and shared by all instances.
     */
    override val mockResponse = MockResponse(response)

    /**
     * Matches the data object: statistics has no default, so with default Json settings the key
     * must be present, even as null as in the sample, while categoryData and qrUrl may be left out
     * and become null.
     */
    @Serializable
    data class DetailDataZ(
        val studentList: List<StudentZ>,
        val statistics: StatisticsZ?,
        val categoryData: FilterDataZ? = null,
        val qrUrl: String? = null
    )
    /**
     * Category list that accompanies the students; title and categoryList have no defaults and
     * must both appear whenever categoryData is not null.
     */
    @Serializable
    data class FilterDataZ(
        val title: String, val categoryList: List<FilterItemZ>
    )

    /**
     * color is nullable but has no default, so under default Json settings the key must still be
     * sent, possibly as null.
     */
    @Serializable
    data class FilterItemZ(
        val attendanceType: String,
        val attendanceId: String,
        val color: String?
    )

    /**
     * Summary counts for the session; total and attendees are plain Ints, so a missing or
     * non-numeric value fails decoding instead of falling back to zero.
     */
    @Serializable
    data class StatisticsZ(
        val list: List<StatisticsItemZ>, val total: Int, val attendees: Int
    )

    /**
     * value is an Int here, unlike AttendanceZ.value, so numbers in this list must arrive
     * unquoted; color and keyLabel may be omitted.
     */
    @Serializable
    data class StatisticsItemZ(
        val value: Int, val color: String? = null , val keyLabel: String? = null
    )

    /**
     * value is a String, so a number such as 65 has to arrive quoted as "65", as in the sample; an
     * unquoted number would not match this type under default Json settings.
     */
    @Serializable
    data class AttendanceZ(val value: String, val style: String)

    /**
     * All three fields are var and nullable with no defaults, so each key must be present but may
     * be null, and the status can be changed in place after decoding.
     */
    @Serializable
    data class AttendanceStatusZ(
        var attendanceId: String?,
        var attendanceType: String?,
        var color: String?,
    )

    /**
     * Only name and studentToken are required; a student entry with just those two keys decodes,
     * with every other field null.
     */
    @Serializable
    data class StudentZ(
        val email: String? = null,
        val attendance: AttendanceZ? = null,
        val image: String? = null,
        val name: String,
        val studentToken: String,
        var attendanceStatus: AttendanceStatusZ? = null
    )

    /**
     * date is required while title and subtitle accept null; with no defaults all three keys must
     * appear when this type is decoded.
     */
    @Serializable
    data class SessionInfoZ(
        val title: String?,
        val subtitle: String?,
        val date: String
    )

}
