/*
 * Configures the check-in call for MooApi. Requests go to attendance/checkIn, and the reply is
 * decoded with DetailDataZ's serializer. AttendanceCheckInDataMapper then turns it into
 * AttendanceCheckInInfoData. The companion builds the request parameters and holds a fixed JSON
 * reply served as the mock response. DetailDataZ declares only an optional message.
 */
package com.melralor.attendance.module.data.attendanceCheckIn

import com.melralor.attendance.module.data.AttendanceCheckInInfoData
import com.melralor.attendance.module.data.Location
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceCheckInAPI: MooApi<AttendanceCheckInInfoData, AttendanceCheckInAPI.DetailDataZ>() {
    companion object {
        /**
         * The subject token, sent as mooSubjectToken, and sessionId are always put in the map.
         * Location is added, serialized to a JSON element, and qrCode is added too, but each only
         * when non-null, so an absent value leaves no key at all.
         */
        fun setAttendanceCheckInParams(subjectContext:String, sessionId: String, location: Location?,
        qrCode: String?
        ):Map<String, Any> {
            val mapParam = mutableMapOf<String, Any>()
            mapParam["mooSubjectToken"] = subjectContext
            mapParam["sessionId"] = sessionId
            location?.let { mapParam["location"] = it.toJsonElement(Location.serializer()) }
            qrCode?.let { mapParam["qrCode"] = it }
            return mapParam
        }

        val response = """{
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
}""".trimIndent()
    }

    override val endpoint: String = "attendance/checkIn"
    override val entity: KSerializer<AttendanceCheckInInfoData> = AttendanceCheckInInfoData.serializer()
    override val mapper: Mapper<DetailDataZ, AttendanceCheckInInfoData> = AttendanceCheckInDataMapper()
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()
    override val mockResponse: MockResponse = MockResponse(response)

    @Serializable data class DetailDataZ(
        val message: String? = null
    )
}
