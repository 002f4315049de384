/*
 * Defines the remote call that loads one session's attendance list, together with the serializable
 * types its reply is decoded into. The companion builds the request parameters, the contract
 * serializer decodes the reply into DetailDataZ, and the mapper turns that into
 * AttendanceBySessionInfoData, whose serializer is given as entity. The DTO shapes match the
 * object under response.data in the sample strings, which hold the student list, the statistics
 * and the optional category list. When mocking is used, the reply comes from sampleResponse
 * through mockResponse rather than from the endpoint.
 */
package com.melralor.supportstaff.module.data.attendanceSessionInfo

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceBySessionInfoData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * @Details: This class provides getting attendance list data on session info screen.
 */
class AttendanceBySessionAPI : MooApi<AttendanceBySessionInfoData, AttendanceBySessionAPI.DetailDataZ> () {

    //region MooAPI
    override val endpoint get() = "staff/attendance/sessionInfo"
    
    /**
     * Serializer of the mapped result type, the output side of the mapper declared below, not of
     * the JSON shape the server sends.
     */
    override val entity: KSerializer<AttendanceBySessionInfoData> = AttendanceBySessionInfoData.serializer()
    
    /**
     * Converts the decoded DetailDataZ into the result type; a new mapper instance is created for
     * each API object.
     */
    override val mapper: Mapper<DetailDataZ, AttendanceBySessionInfoData> = AttendanceBySessionDataMapper()
    
    /**
     * Serializer for the wire shape; declared as a getter, so it is looked up on each access
     * rather than stored in a field.
     */
    override val contract :KSerializer<DetailDataZ> get() = DetailDataZ.serializer()

    // Mock Response
    val response = """{"response":{"data":{"sessionInfo":{"title":"Block 1","date":"2019-09-27T17:15:00.000Z","subtitle":"08:32  - 10:20 hrs."},"studentList":[{"studentId":"01","name":"Jordan Reyes","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"jordan.reyes@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentId":"02","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentId":"03","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentId":"04","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentId":"05","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentId":"06","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"}},{"studentId":"07","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"}}],"statistics":{"attendees":10,"total":32,"list":[{"color":"#00FF00","value":20,"keyLabel":"Present"},{"color":"#FF0000","value":10,"keyLabel":"Absent"},{"color":"#0000FF","value":10,"keyLabel":"Late"},{"color":"#DDDD00","value":60,"keyLabel":"Pending"}]}}}}""".trimIndent()


    /**
     * Holds the parameter builder so callers can prepare a request without an API instance.
     */
    companion object {

        // Builds the request parameters for the attendance by session call
        fun setAttendanceBySessionParams(subjectContext: String, sessionId: String, supportToken: String): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so the parameters iterate as subject token,
            // sessionId and then supportToken.
            val map: MutableMap<String, Any> = LinkedHashMap()
            // The subjectContext argument is sent under the key mooSubjectToken, so the key and
            // the argument name differ.
            map.put("mooSubjectToken", subjectContext)
            // Values are stored as given; empty strings are not rejected here.
            map.put("sessionId", sessionId)
            // The three keys are distinct, so no put overwrites another and the map always holds
            // exactly three entries.
            map.put("supportToken", supportToken)
            // Returned as a read-only Map, but the object underneath is still the mutable
            // LinkedHashMap.
            return map
        }

    }

    // Sample mock response for android
    val sampleResponse = """{"response":{"data":{"studentList":[{"studentToken":"01","name":"Jordan Reyes","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"jordan.reyes@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Present","color":"#800000","attendanceId":"F10GFD"}},{"studentToken":"02","name":"Casey Morgan","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Absence","color":"#800000","attendanceId":"1XUI24"}},{"studentToken":"03","name":"Riley Brooks","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Excused","color":"#800000","attendanceId":"F133LKJ"}},{"studentToken":"04","name":"Taylor Quinn","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Present","color":"#800000","attendanceId":"F10GFD"}},{"studentToken":"05","name":"Drew Parker","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Excused","color":"#800000","attendanceId":"F133LKJ"}},{"studentToken":"06","name":"Avery Collins","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Absence","color":"#800000","attendanceId":"1XUI24"}},{"studentToken":"07","name":"Jamie Ellis","image":"https://i.picsum.photos/id/127/200/300.jpg?hmac=H0aErkmw8FxF1Tp7uFj4cV-aVMxDDjOVKTwGwS6REXw","email":"student@mail.example","attendance":{"value":"65","style":"approved_grade"},"attendanceStatus":{"attendanceType":"Excused","color":"#800000","attendanceId":"F133LKJ"}}],"statistics":{"attendees":10,"total":32,"list":[{"color":"#00FF00","value":20,"keyLabel":"Present"},{"color":"#FF0000","value":10,"keyLabel":"Absent"},{"color":"#0000FF","value":10,"keyLabel":"Late"},{"color":"#DDDD00","value":60,"keyLabel":"Pending"}]},"categoryData":{"title":"Attendance Category","categoryList":[{"color":"#800000","attendanceType":"Present","attendanceId":"F10GFD"},{"color":"#800000","attendanceType":"Absence","attendanceId":"1XUI24"},{"color":"#800000","attendanceType":"Excused","attendanceId":"F133LKJ"}]}}}}""".trimIndent()

    /**
     * Another payload with the same top-level keys in a different order. Its color strings have no
     * leading #, so the color fields below carry no fixed format.
     */
    val iOSSampleResponse = """{"response":{"data":{"statistics":{"attendees":5,"total":20,"list":[{"color":"#00FF00","value":58,"keyLabel":"Present"},{"color":"#FF0000","value":50,"keyLabel":"Absent"},{"color":"#00FF00","value":60,"keyLabel":"Absent"}]},"categoryData":{"title":"Category","categoryList":[{"attendanceType":"Present","attendanceId":"present","color":"00FF00"},{"attendanceType":"Absent","attendanceId":"absent","color":"FF0000"},{"attendanceType":"Excused","attendanceId":"excused","color":"999999"}]},"studentList":[{"studentId":"1","name":"Sam","image":"https://i.pravatar.cc/600","email":"sam.lee@university.example","attendanceStatus":{"attendanceId":"Present","attendanceType":"Present","color":"00FF00"}},{"studentId":"2","name":"Nite","image":"https://i.pravatar.cc/600","email":"sam.lee@university.example","attendanceStatus":{"attendanceId":"Absent","attendanceType":"Absent","color":"FF0000"}},{"studentId":"3","name":"Kite","image":"https://i.pravatar.cc/600","email":"sam.lee@university.example","attendanceStatus":{"attendanceId":"Present","attendanceType":"Present","color":"00FF00"}},{"studentId":"4","name":"Sam","image":"https://i.pravatar.cc/600","email":"sam.lee@university.example","attendanceStatus":{"attendanceId":"Absent","attendanceType":"Absent","color":"FF0000"}}]}}}""".trimIndent()

    /**
     * Built from sampleResponse, the sample whose students carry studentToken and attendanceStatus
     * and which includes categoryData, matching the DTOs below.
     */
    override val mockResponse : MockResponse = MockResponse(sampleResponse)
    
    //endregion


    //region DTO

    //### Class used to data parsing for api
    @Serializable
    data class DetailDataZ(
        val studentList :List<StudentZ>,
        val statistics :StatisticsZ,
        val categoryData : FilterDataZ? = null,
        val qrUrl : String? = null
    )

    /**
     * name and studentToken have no defaults, so a student object missing either key fails to
     * decode. The other fields default to null. attendanceStatus is a var, so it can be changed
     * after parsing.
     */
    @Serializable
    data class StudentZ(
        val email :String? = null,
        val attendance: AttendanceZ? = null,
        val image : String? = null,
        val name: String,
        val studentToken :String,
        var attendanceStatus: AttendanceStatusZ? = null
    )

    /**
     * The fields are nullable but have no defaults, so under default Json settings each key must
     * be present, though its value may be null. All three are vars, so a status can be edited in
     * place.
     */
    @Serializable
    data class AttendanceStatusZ(
        var attendanceId : String?,
        var attendanceType : String?,
        var color : String?
    )

    /**
     * value is kept as text (for example "65") and is not parsed into a number here. style is a
     * plain string label.
     */
    @Serializable
    data class AttendanceZ(
        val value: String,
        val style: String
    )

    /**
     * total and attendees are read as separate integers, and the code enforces no relation between
     * them and the list. In the sample, attendees 10 and total 32 sit beside list values 20, 10,
     * 10 and 60.
     */
    @Serializable
    data class StatisticsZ(
        val list :List<StatisticsItemZ>,
        val total: Int,
        val attendees: Int
    )

    /**
     * color defaults to null and may be left out. keyLabel has no default, so its key must appear,
     * even if it is null.
     */
    @Serializable
    data class StatisticsItemZ(
        val value: Int,
        val color : String? = null,
        val keyLabel : String?
    )

    /**
     * date is a required non-null string and is kept as text, not parsed into a date. title and
     * subtitle must be present but may be null.
     */
    @Serializable
    data class SessionInfoZ(
        val title: String?,
        val subtitle: String?,
        val date: String
    )

    // Class used for filter list json.
    @Serializable
    data class FilterDataZ(
        val title: String,
        val categoryList: List<FilterItemZ>

    )

    /**
     * attendanceType and attendanceId must be non-null. The sample payload reuses these ids in
     * each student's attendanceStatus, which links a student's status to a category entry.
     */
    @Serializable
    data class FilterItemZ(
        val attendanceType : String,
        val attendanceId : String,
        val color : String?
    )

    //endregion
}
