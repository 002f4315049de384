/*
 * Defines the attendance check-info call for the MooApi base. The contract serializer decodes the
 * payload into DetailDataZ, the mapper turns that into AttendanceCheckInfoData, and entity
 * supplies that result type's serializer. A fixed JSON body serves as the mock response. The
 * companion builds the parameter map callers send with the request.
 */
package com.melralor.supportstaff.module.data.attendanceCheckInfo

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.AttendanceCheckInfoData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AttendanceCheckInfoAPI :
    MooApi<AttendanceCheckInfoData, AttendanceCheckInfoAPI.DetailDataZ>() {

    /**
     * Endpoint : staff/attendance/checkInfo
     *
     * Params :
     * mooSubjectToken : {{subjectContext}}
     *
     * Response :
     * {
     *   "response" : {
     *     "data" : {
     *       "checkInStatus" : bool,
     *       "requestTime" : Int,
     *       "isAllowed" : bool
     *     }
     *   }
     * }
     */

    @Serializable
    data class DetailDataZ(
        val requestTime: Int,
        val checkInStatus: Boolean,
        val isAllowed: Boolean
    )

    override val endpoint: String = "staff/attendance/checkInfo"

    override val entity = AttendanceCheckInfoData.serializer()

    override val mapper: Mapper<DetailDataZ, AttendanceCheckInfoData> =
        AttendanceCheckInfoDataMapper()

    override val contract: KSerializer<DetailDataZ> = DetailDataZ.serializer()

    /**
     * Declared before mockResponse because properties initialize in order. Moving it below would
     * hand MockResponse a null body. The mock then yields requestTime 10, checkInStatus false and
     * isAllowed true.
     */
    val sampleResponse: String =
        "{\"response\":{\"data\":{\"requestTime\":10,\"checkInStatus\":false,\"isAllowed\":true}}}"

    val iOSSampleResponse: String =
        "{\"response\":{\"data\":{\"checkInStatus\":false,\"status\":\"200\",\"message\":\"Genereated Successfully\",\"requestTime\":300,\"isAllowed\":true}}}"

    override val mockResponse: MockResponse = MockResponse(sampleResponse)


    companion object {
        // Each call returns a new map holding the four values exactly as given. Empty strings are
        // not checked.
        fun setAttendanceCheckInfoParams(
            subjectContext: String,
            sessionId: String,
            checkInTimestamp: String,
            supportToken: String
        ): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["mooSubjectToken"] = subjectContext
            params["sessionId"] = sessionId
            params["checkInTimestamp"] = checkInTimestamp
            params["supportToken"] = supportToken

            return params
        }
    }
}
