/*
 * Describes the request on "auth/devices/logout" that names one device to log out. It decodes the
 * reply as LogoutStatus with no mapper and offers a canned status reply as its mock.
 */
package com.melralor.loginoauthmodule.module.data.devicesLogout

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.loginoauthmodule.module.data.LogoutStatus
import kotlinx.serialization.KSerializer

class DevicesLogoutApi : MooApi<LogoutStatus, LogoutStatus>() {
    override val endpoint: String = "auth/devices/logout"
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
        fun getResponse()= responseText

        // Builds a new map whose only key is deviceId, so the caller picks the device the request
        // names.
        fun setDevicesLogoutParams(deviceId: String): MutableMap<String, Any> =
             mutableMapOf( "deviceId" to deviceId)
    }
}
