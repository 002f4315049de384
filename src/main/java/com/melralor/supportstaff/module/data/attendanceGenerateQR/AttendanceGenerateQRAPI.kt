/*
 * Binds the staff attendance QR endpoint to the MooApi base. The overrides give the base the
 * endpoint path, the serializer for the raw DetailDataZ contract, the serializer for the
 * AttendanceGenerateQRData entity, and the mapper that turns the first into the second. The mock
 * response wraps sampleResponse. The companion builds the request body that a caller sends with
 * the subject token, session, location and support token.
 */
package com.melralor.supportstaff.module.data.attendanceGenerateQR

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceGenerateQRData
import com.melralor.supportstaff.module.data.Location
import com.melralor.core.utils.toJsonElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceGenerateQRAPI :
    MooApi<AttendanceGenerateQRData, AttendanceGenerateQRAPI.DetailDataZ>() {

    /**
     * Mirrors the object under response.data in sampleResponse, and declares only qrUrl.
     */
    @Serializable
    data class DetailDataZ(
        val qrUrl: String
    )

    override val endpoint = "staff/attendance/generateQR"

    override val contract = DetailDataZ.serializer()

    override val entity = AttendanceGenerateQRData.serializer()

    override val mapper: Mapper<DetailDataZ, AttendanceGenerateQRData> = AttendanceGenerateQRDataMapper()

    val sampleResponse = "{" +
            "\"response\":{" +
            "\"data\":{" +
            "\"qrUrl\":\"https://qrcode.tec-it.com/API/QRCode?data=https%3a%2f%2fqr-vendor.example&backcolor=%23ffffff\"" +
            "}" +
            "}" +
            "}"
    val iOSSampleResponse = "{" +
            "\"response\":{" +
            "\"data\":{" +
            "\"qrUrl\":\"https://www.crossref.org/wp/labs/uploads/sample_qr_code.jpg\"," +
            "\"status\":\"200\"," +
            "\"message\":\"Genereated Successfully\"," +
            "\"error\":null" +
            "}" +
            "}" +
            "}"

    /**
     * Uses sampleResponse, whose data object holds only qrUrl and so fits DetailDataZ.
     */
    override val mockResponse = MockResponse(sampleResponse)

    companion object {
        // mutableMapOf keeps insertion order, so the keys come out in the order they are put. The
        // subjectContext argument is sent under the key mooSubjectToken.
        fun setAttendanceGenerateQRParams(
            subjectContext: String,
            sessionId: String,
            location: Location,
            supportToken: String
        ): Map<String, Any> {
            val bodyMap = mutableMapOf<String, Any>().apply {
                put("mooSubjectToken", subjectContext)
                put("sessionId", sessionId)
                // The location goes as a JSON object, as in the attendance update.
                put("location", location.toJsonElement(Location.serializer()))
                put("supportToken", supportToken)
            }
            return bodyMap
        }
    }
}
