/*
 * Describes the attendance check-info request for the MooApi base class. It pairs the endpoint
 * with serializers for the raw DetailDataZ payload and for AttendanceCheckInfoData, plus the
 * mapper between them. The companion builds the request parameter map and holds a canned JSON
 * reply that backs the mock response.
 */
package com.melralor.attendance.module.data.attendanceCheckInfo

import com.melralor.attendance.module.data.AttendanceCheckInfoData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceCheckInfoAPI : MooApi<AttendanceCheckInfoData, AttendanceCheckInfoAPI.DetailDataZ>() {

    override val endpoint: String = "attendance/checkInfo"
    override val entity: KSerializer<AttendanceCheckInfoData> = AttendanceCheckInfoData.serializer()
    override val mapper: Mapper<DetailDataZ, AttendanceCheckInfoData> = AttendanceCheckInfoDataMapper()
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    companion object {
        // Builds a new map on each call. The subjectContext argument is stored under the key
        // mooSubjectToken, and the timestamp is kept as a String.
        fun setAttendanceCheckInfoParams(
            subjectContext: String,
            sessionId: String,
            checkInTimestamp: String
        ): MutableMap<String, Any> {
            val params: MutableMap<String, Any> = mutableMapOf()

            params["mooSubjectToken"] = subjectContext
            params["sessionId"] = sessionId
            params["checkInTimestamp"] = checkInTimestamp

            return params
        }

        // trimIndent only drops the blank first and last lines here, because the opening brace
        // already sits at column zero.
        val response = """
{
   "response":{
      "data":{
         "requestTime":10,
         "checkInStatus":false,
         "isAllowed":true
      }
   }
}
""".trimIndent()
    }

    override val mockResponse = MockResponse(response)

    @Serializable
    public data class DetailDataZ(
        val requestTime : Int,
        val checkInStatus : Boolean,
        val isAllowed: Boolean
    )
}
