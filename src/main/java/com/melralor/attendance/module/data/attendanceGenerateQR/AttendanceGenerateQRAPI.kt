/*
 * Describes the QR generation request for the MooApi base class. It pairs the endpoint with
 * serializers for the raw DetailDataZ payload and for AttendanceGenerateQRData, plus the mapper
 * between them. The companion builds the parameter map and keeps a canned JSON reply, nested under
 * response.data, that backs the mock response.
 */
package com.melralor.attendance.module.data.attendanceGenerateQR

import com.melralor.attendance.module.data.AttendanceGenerateQRData
import com.melralor.attendance.module.data.Location
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceGenerateQRAPI : MooApi<AttendanceGenerateQRData, AttendanceGenerateQRAPI.DetailDataZ>() {

    override val endpoint: String = "attendance/generateQR"
    override val entity: KSerializer<AttendanceGenerateQRData> = AttendanceGenerateQRData.serializer()
    override val mapper: Mapper<DetailDataZ, AttendanceGenerateQRData> = AttendanceGenerateQRDataMapper()
    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    companion object {
        fun setAttendanceGenerateQRParams(
            subjectContext: String,
            sessionId: String,
            location: Location
        ): MutableMap<String, Any> {
            val params: MutableMap<String, Any> = mutableMapOf()

            params["mooSubjectToken"] = subjectContext
            params["sessionId"] = sessionId
            // The location is stored as the result of toJsonElement with its own serializer, not
            // as the Location object, unlike the plain string values above.
            params["location"] = location.toJsonElement(Location.serializer())

            return params
        }

        val response = """
{
   "response":{
      "data":{
         "qrUrl":"https://qrcode.tec-it.com/API/QRCode?data=https%3a%2f%2fapp.example&backcolor=%23ffffff"
      }
   }
}
""".trimIndent()
    }

    /**
     * Reads the companion's response string, so the mock carries the single qrUrl field that
     * DetailDataZ expects.
     */
    override val mockResponse = MockResponse(response)

    @Serializable
    public data class DetailDataZ(
        val qrUrl : String
    )
}
