/*
 * Defines the staff attendance check-in request: its endpoint path, the serializers used for the
 * entity and the response contract, and the mapper that turns the decoded DetailDataZ into
 * AttendanceCheckInInfoData. Callers build the request body with setAttendanceCheckInParams. A
 * canned JSON sample is supplied as the mock response.
 */
package com.melralor.supportstaff.module.data.attendanceCheckIn

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.supportstaff.module.data.AttendanceCheckInInfoData
import com.melralor.supportstaff.module.data.Location

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

class AttendanceCheckInAPI: MooApi<AttendanceCheckInInfoData, AttendanceCheckInAPI.DetailDataZ>() {

    override val endpoint = "staff/attendance/checkIn"

    override val entity: KSerializer<AttendanceCheckInInfoData> = AttendanceCheckInInfoData.serializer()
    override val mapper: Mapper<DetailDataZ, AttendanceCheckInInfoData> = AttendanceCheckInDataMapper()
    override val contract = DetailDataZ.serializer()

    companion object {
        // The subjectContext argument is stored under the mooSubjectToken key. Location is
        // optional and is encoded as a JSON element through its serializer only when present, so a
        // null location leaves the key out instead of sending null.
        fun setAttendanceCheckInParams(
            subjectContext: String,
            sessionId: String,
            location: Location?,
            supportToken: String
        ): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["mooSubjectToken"] = subjectContext
            params["sessionId"] = sessionId
            params["supportToken"] = supportToken
            if (location != null) {
                params["location"] = location.toJsonElement(Location.serializer())
            }
            return params
        }
    }

    /**
     * Only status is required, so a payload without message or error still decodes, with those
     * fields null.
     */
    @Serializable
    data class DetailDataZ(
        val status: String,
        val message: String? = null,
        val error: List<ErrorItemZ>? = null
    )

    @Serializable
    data class ErrorItemZ(
        val id: String,
        val message: String
    )

    /**
     * The data object is nested under response and data and carries one error entry, so mapping it
     * yields a one-item error list.
     */
    val sampleResponse = "{" +
            "\"response\":{" +
                "\"data\":{" +
                    "\"status\":\"200\"," +
                    "\"message\":\"Successfully Checked In\"," +
                    "\"error\":[" +
                        "{" +
                            "\"id\":\"001\"," +
                            "\"message\":\"Success\"" +
                        "}" +
                    "]" +
                "}" +
            "}" +
            "}"

    /**
     * This differs from sampleResponse by using the key errors rather than the property name
     * error, with an empty array.
     */
    val iOSSampleResponse = "{" +
            "\"response\":{" +
                "\"data\":{" +
                    "\"status\":\"200\"," +
                    "\"message\":\"Successfully Checked In\"," +
                    "\"errors\":[]" +
                "}" +
            "}" +
            "}"

    /**
     * The mock is built from sampleResponse, the variant that carries one error item.
     */
    override val mockResponse = MockResponse(sampleResponse)
}
