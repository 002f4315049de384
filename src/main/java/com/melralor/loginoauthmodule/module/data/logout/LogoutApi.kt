/*
 * Describes the request on "auth/logout/device" that decodes a LogoutStatus reply with no mapper.
 * It carries a canned status reply as its mock and builds a parameter map that names one device.
 */
package com.melralor.loginoauthmodule.module.data.logout

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.loginoauthmodule.module.data.LogoutStatus
import kotlinx.serialization.KSerializer

class LogoutApi : MooApi<LogoutStatus, LogoutStatus>() {
    override val endpoint: String = "auth/logout/device"
    override val entity: KSerializer<LogoutStatus> = LogoutStatus.serializer()
    override val contract: KSerializer<LogoutStatus> = LogoutStatus.serializer()
    override val mapper: Mapper<LogoutStatus, LogoutStatus>? = null

    override val mockResponse: MockResponse = MockResponse(responseText)

    companion object {
        private const val responseText: String =
            "{\n" +
                    "   \"status\":\"Logout Successfully\",\n" +
                    "   \"statusCode\":\"200\"\n" +
                    "}"

        fun getResponse() = responseText

        // Returns a new map with the single key deviceId, the same shape DevicesLogoutApi builds,
        // but this class sends it to a different endpoint.
        fun setLogoutParams(deviceId: String): MutableMap<String, Any> =
            mutableMapOf("deviceId" to deviceId)
    }
}
