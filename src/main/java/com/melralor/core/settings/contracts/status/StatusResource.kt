package com.melralor.core.settings.contracts.status

import com.melralor.core.network.INetworkResource
import com.melralor.core.network.MockResponse
import kotlinx.serialization.KSerializer

/**
 * The app status asked for at boot, with the version of the configuration in use.
 */
class StatusResource : INetworkResource<AppStatusResponse> {
    override val name: String = "app/status"
    override val contract: KSerializer<AppStatusResponse> = AppStatusResponse.serializer()
    override val mockResponse: MockResponse? = null

    companion object {
        fun setStatusParams(version: Int): Map<String, Any> = mapOf("configVersion" to version)
    }
}
