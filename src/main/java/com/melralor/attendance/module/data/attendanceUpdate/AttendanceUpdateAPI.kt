/*
 * Describes the attendance update call for the shared MooApi layer. It gives the endpoint, the
 * serializers for the outgoing entity and for the response contract, and a canned mock response.
 * It also sets the mapper that turns the contract into AttendanceCheckInInfoData.
 * setAttendanceUpdateParams builds the request parameters that callers send with it.
 */
package com.melralor.attendance.module.data.attendanceUpdate

import com.melralor.attendance.module.data.AttendanceCheckInInfoData
import com.melralor.attendance.module.data.Location
import com.melralor.attendance.module.data.StudentAttendanceItem
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceUpdateAPI : MooApi<AttendanceCheckInInfoData, AttendanceUpdateAPI.DetailDataZ>() {

    /**
     * The contract declares only message, which defaults to null when it is absent from the
     * decoded data.
     */
    @Serializable
    data class DetailDataZ(
        val message: String? = null
    )

    override val endpoint: String = "attendance/update"
    override val entity: KSerializer<AttendanceCheckInInfoData> = AttendanceCheckInInfoData.serializer()
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()
    override val mapper: Mapper<DetailDataZ, AttendanceCheckInInfoData> = AttendanceUpdateDataMapper()
    override val mockResponse: MockResponse = MockResponse(response)

    companion object {

        private val response: String = """
            {
               "response":{
                  "data":{
                     "status":"200",
                     "message":"Successfully Checked In",
                     "error":[
                        {
                           "id":"001",
                           "message":"Success"
                        }
                     ]
                  }
               }
            }
        """.trimIndent()

        // The subject token goes in under mooSubjectToken and the session id goes in as a plain
        // string. Location and studentAttendance are turned into JSON elements with their own
        // serializers, so they travel as nested objects.
        fun setAttendanceUpdateParams(
            subjectContext: String,
            sessionId: String,
            location: Location,
            studentAttendance: StudentAttendanceItem
        ): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("mooSubjectToken", subjectContext)
                put("sessionId", sessionId)
                put("location", location.toJsonElement(Location.serializer()))
                put(
                    "studentAttendance",
                    studentAttendance.toJsonElement(StudentAttendanceItem.serializer())
                )
            }
        }

        // Returns the same canned JSON string that the mock response is built from.
        fun getResponse(): String {
            return response
        }
    }

}
