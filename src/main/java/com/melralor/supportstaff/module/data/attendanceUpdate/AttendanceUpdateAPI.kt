/*
 * Describes the staff attendance-update call: the endpoint path, the kotlinx serializers for the
 * response shape DetailDataZ and for AttendanceCheckInInfoData, and the mapper that turns the
 * first into the second. The companion builds the request parameter map that a caller passes in,
 * and mockResponse supplies a canned reply body.
 */
package com.melralor.supportstaff.module.data.attendanceUpdate

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.supportstaff.module.data.AttendanceCheckInInfoData
import com.melralor.supportstaff.module.data.Location
import com.melralor.supportstaff.module.data.StudentAttendanceItem

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceUpdateAPI : MooApi<AttendanceCheckInInfoData, AttendanceUpdateAPI.DetailDataZ>() {
    override val endpoint: String
        get() = "staff/attendance/update"

    /**
     * Response body shape: status is required, while message and error may be absent from the JSON
     * and then default to null.
     */
    @Serializable
    data class DetailDataZ(
        val status: String,
        val message: String? = null,
        val error: List<ErrorItemZ>? = null,
    )

    @Serializable
    data class ErrorItemZ(
        val id: String,
        val message: String,
    )

    override val entity: KSerializer<AttendanceCheckInInfoData>
        get() = AttendanceCheckInInfoData.serializer()

    /**
     * Created once per API instance, unlike the serializers above, which the getters look up again
     * on each access.
     */
    override val mapper: Mapper<DetailDataZ, AttendanceCheckInInfoData> = AttendanceUpdateDataMapper()

    override val contract: KSerializer<DetailDataZ>
        get() = DetailDataZ.serializer()

    companion object {
        /**
         * Gathers the update inputs into one map. Location and studentAttendance become JSON
         * elements through their own serializers, and the three strings go in unchanged, with
         * subjectContext stored under the key mooSubjectToken.
         */
        fun setAttendanceUpdateParams(
            subjectContext: String,
            sessionId: String,
            location: Location,
            studentAttendance: StudentAttendanceItem,
            supportToken: String,
        ): Map<String, Any> =
            mapOf(
                "mooSubjectToken" to subjectContext,
                "sessionId" to sessionId,
                "supportToken" to supportToken,
                "location" to location.toJsonElement(Location.serializer()),
                "studentAttendance" to studentAttendance.toJsonElement(StudentAttendanceItem.serializer())
            )
    }

    val sampleResponse = """{"response":{"data":{"status":"200","message":"Successfully Checked In","error":[{"id":"001","message":"Success"}]}}}"""


    val response = """{"response":{"data":{"status":"200","message":"Unable to Update","error":[{"id":"001","message":"Unable to Mark Attendance"}]}}}"""

    val iOSSampleResponse = """{"response":{"data":{"status":"200","sessionId":"7655","studentToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSIsInJvbGUiOiJzdHVkZW50Iiwicm9s","message":"Successfully Checked In","error":null}}}"""

    /**
     * Uses the response body, the one that carries the Unable to Update message and a single error
     * item alongside status "200".
     */
    override val mockResponse: MockResponse = MockResponse(response)
}
