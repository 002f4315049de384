/*
 * Describes the staff attendance-by-student request: the companion builds its parameters, the
 * overrides pair an endpoint path with serializers and a mapper, and the nested Z classes form the
 * wire contract. By the declared types, JSON decodes through contract into DetailDataZ, which
 * AttendanceByStudentDataMapper turns into the AttendanceByStudentData entity. mockResponse wraps
 * one of the canned JSON strings. The nullability and defaults of the nested classes decide which
 * keys a payload may omit.
 */
package com.melralor.supportstaff.module.data.attendanceByStudent

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceByStudentData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceByStudentAPI : MooApi<AttendanceByStudentData, AttendanceByStudentAPI.DetailDataZ>() {

    companion object {
        /**
         * Returns a new two-entry map on each call. The subjectContext argument is stored under
         * the key mooSubjectToken, matching that key in the sample subjectContext object, and
         * empty strings are passed through as given.
         */
        fun setAttendanceByStudentParams(subjectContext: String, supportToken: String): Map<String, Any> {
           val params = mutableMapOf<String, Any>()
           params["mooSubjectToken"] = subjectContext
           params["supportToken"] = supportToken
           return params
        }
    }

    override val endpoint: String = "staff/attendance/byStudent"
    override val entity: KSerializer<AttendanceByStudentData> = AttendanceByStudentData.serializer()
    /**
     * Input and output types must stay paired with contract (DetailDataZ) and entity
     * (AttendanceByStudentData).
     */
    override val mapper: Mapper<DetailDataZ, AttendanceByStudentData> = AttendanceByStudentDataMapper()
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    /**
     * Same payload as sampleResponse except each student's attendance carries a style key instead
     * of color, while AttendanceZ declares color as required.
     */
    val response = """{"response":{"data":{"alert":{"style":"attendance_alert_info","message":"Remember that the minimum attendance percentage is 50%.","infoUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"},"subjectContext":{"modality":"Presential","programContext":{"name":"Graphic Design","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"},"mooSubjectToken":"eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==","name":"Graphic Design Studio I","displayCode":"201910-A111-GRS120","style":"course_type_square_presential"},"studentList":[{"studentToken":"01","name":"Alex Rivera","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"alex.rivera@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentToken":"02","name":"Sam Patel","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"sam.patel@mail.example","attendance":{"value":"65","style":"approved_grade"}}],"statistics":{"total":10,"list":[{"color":"#00FF00","value":20,"keyLabel":"Present"},{"color":"#FF0000","value":10,"keyLabel":"Absent"},{"color":"#0000FF","value":10,"keyLabel":"Late"},{"color":"#DDDD00","value":60,"keyLabel":"Pending"}]}}}}"""

    /**
     * The keys of the object under response.data line up with the fields of DetailDataZ.
     */
    val sampleResponse = """{"response":{"data":{"alert":{"style":"attendance_alert_info","message":"Remember that the minimum attendance percentage is 50%.","infoUrl":"https://www.w3.org/WAI/ER/tests/xhtml/testfiles/resources/pdf/dummy.pdf"},"subjectContext":{"modality":"Presential","programContext":{"name":"Graphic Design","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDAwRTAzIiwicHJvZ3JhbUN1cnJlbnRUZXJtIjoiMjAxOTIwIiwicHJvZ3JhbUNyZWF0aW9uVGVybSI6IjIwMTYxMCJ9"},"mooSubjectToken":"eyJpZCI6IkdSUzEyMCIsInRlcm1Db2RlIjoiMjAxOTEwIiwic2VjdGlvbklkIjoiQTExMSIsInByb2dyYW1JZCI6IkdEMDBFMDMiLCJsbXNJZCI6IjAifQ==","name":"Graphic Design Studio I","displayCode":"201910-A111-GRS120","style":"course_type_square_presential"},"studentList":[{"studentToken":"01","name":"Alex Rivera","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"alex.rivera@mail.example","attendance":{"value":"65","color":"#00FF00"}},{"studentToken":"02","name":"Sam Patel","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"sam.patel@mail.example","attendance":{"value":"65","color":"#00FF00"}}],"statistics":{"total":10,"list":[{"color":"#00FF00","value":20,"keyLabel":"Present"},{"color":"#FF0000","value":10,"keyLabel":"Absent"},{"color":"#0000FF","value":10,"keyLabel":"Late"},{"color":"#DDDD00","value":60,"keyLabel":"Pending"}]}}}}"""
    /**
     * Five students, an alert without infoUrl (allowed by AlertZ's null default) and ONLINE
     * modality; mockResponse does not use it.
     */
    val iOSSampleResponse = """{"response":{"data":{"alert":{"style":"attendance_alert_warning","message":"Want to notify parents when students were absent for a single period or send notifications about tardies Need to send multiple attendance broadcasts during the day (i.e. for morning and afternoon classes or per period)? SchoolMessenger integrates with more than 130 data sources, (including many SIS and attendance software programs) to make sending attendance notifications effortless, even in complex situations."},"subjectContext":{"modality":"ONLINE","programContext":{"name":"Graphic Design","term":"2019-20","mooProgramToken":"eyJwcm9ncmFtSWQiOiJHRDk5SlU4OSIsInByb2dyYW1DdXJyZW50VGVybSI6IjIwMTkyMCIsInByb2dyYW1DcmVhdGlvblRlcm0iOiIyMDE5MTAifQ=="},"mooSubjectToken":"eyJpZCI6IjEyOTUiLCJ0ZXJtQ29kZSI6IjIwMTkxMCIsInNlY3Rpb25JZCI6IkFSVDAxIiwicHJvZ3JhbUlkIjoiR0Q5OUpVODkiLCJsbXNJZCI6Ijk5OTE4ODg4MSJ9","name":"Art History","displayCode":"201910-ART01-1295","style":"course_type_square_online"},"studentList":[{"studentToken":"1","name":"Jordan","image":"https://i.pravatar.cc/600","email":"jordan.lee@school.example","attendance":{"value":"65","color":"#00FF00"}},{"studentToken":"2","name":"Nite","image":"https://i.pravatar.cc/600","email":"jordan.lee@school.example","attendance":{"value":"65","color":"#FF0000"}},{"studentToken":"3","name":"Kite","image":"https://i.pravatar.cc/600","email":"jordan.lee@school.example","attendance":{"value":"65","color":"#00FF00"}},{"studentToken":"4","name":"Jordan","image":"https://i.pravatar.cc/600","email":"jordan.lee@school.example","attendance":{"value":"65","color":"#FF0000"}},{"studentToken":"5","name":"Jordan","image":"https://i.pravatar.cc/600","email":"jordan.lee@school.example","attendance":{"value":"65","color":"#00FF00"}}],"statistics":{"total":20,"list":[{"color":"#00FF00","value":58,"keyLabel":"Present"},{"color":"#FF0000","value":50,"keyLabel":"Absent"},{"color":"#00FF00","value":60,"keyLabel":"Absent"},{"color":"#00FF00","value":50,"keyLabel":"Present"},{"color":"#00FF00","value":50,"keyLabel":"Present"}]}}}}"""
    /**
     * Built from sampleResponse, so changing mock data means editing that string, not response or
     * iOSSampleResponse.
     */
    override val mockResponse = MockResponse(sampleResponse)

    /**
     * alert is nullable but has no default, so under default kotlinx.serialization settings its
     * key must be present even when null; the other three fields are required and non-null.
     */
    @Serializable
    data class DetailDataZ(
        val subjectContext: SubjectContextZ,
        val alert: AlertZ?,
        val statistics: StatisticsZ,
        val studentList: List<StudentZ>
     )

    /**
     * Every field is required and non-null; a payload lacking any of them, such as programContext,
     * fails to decode.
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
     * email and image default to null and may be omitted; attendance has no default, so its key is
     * required though it may be null. attendanceStatus is a var that no sample sends, so it stays
     * null unless a payload supplies it or code assigns it later.
     */
    @Serializable
    data class StudentZ(
        val email: String?= null,
        val attendance: AttendanceZ?,
        val image: String?= null,
        val name: String,
        val studentToken: String,
        var attendanceStatus: AttendanceStatusZ? = null
    )

    /**
     * Each field is a nullable var without a default, so when this object appears all three keys
     * must be present, each possibly null.
     */
    @Serializable
    data class AttendanceStatusZ(
        var attendanceId:String?,
        var attendanceType:String?,
        var color:String?
    )

    /**
     * Both fields are required; value is a string, such as "65" in the samples, not a number.
     */
    @Serializable
    data class AttendanceZ(val value: String, val color: String)

    /**
     * total arrives separately and is not derived from the item values here.
     */
    @Serializable
    data class StatisticsZ(val list: List<StatisticsItemZ>, val total: Int)

    /**
     * color may be omitted and defaults to null; duplicate keyLabel entries, as in
     * iOSSampleResponse, decode as separate items.
     */
    @Serializable
    data class StatisticsItemZ(val value: Int, val color: String? = null, val keyLabel: String)

    /**
     * Only infoUrl may be omitted, defaulting to null.
     */
    @Serializable
    data class AlertZ(val message: String, val style: String, val infoUrl: String? = null)

}
