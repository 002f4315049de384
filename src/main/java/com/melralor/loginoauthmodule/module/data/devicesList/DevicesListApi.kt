/*
 * Describes the device-list request as a MooApi subclass. It sets a relative endpoint, uses one
 * DevicesList serializer for both type slots, sets no mapper and wraps a canned JSON reply in a
 * MockResponse. The companion holds that reply text, returns it through getResponse and builds the
 * request parameter map, which starts empty for this call.
 */
package com.melralor.loginoauthmodule.module.data.devicesList

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.loginoauthmodule.module.data.DevicesList
import kotlinx.serialization.KSerializer

class DevicesListApi : MooApi<DevicesList, DevicesList>() {
    override val endpoint: String = "preferences/devices/list"
    /**
     * The entity and contract slots share the same DevicesList serializer, so the two generic type
     * arguments match and the mapper below is left null.
     */
    override val entity: KSerializer<DevicesList> = DevicesList.serializer()
    override val contract: KSerializer<DevicesList> = DevicesList.serializer()
    override val mapper: Mapper<DevicesList, DevicesList>? = null

    /**
     * The mock is built from the same constant that getResponse returns, so both give identical
     * text.
     */
    override val mockResponse: MockResponse = MockResponse(responseText)

    companion object {
        // The canned reply is one object whose "list" array holds three device entries with the
        // same six fields; any edit must keep it valid JSON.
        private const val responseText =
            "{\n" +
                    "   \"list\":[\n" +
                    "      {\n" +
                    "         \"deviceId\":\"d6b6393d-e132-48a0-8d88-5dbf8292c108\",\n" +
                    "         \"deviceName\":\"Samsung S10+\",\n" +
                    "         \"platform\":\"Android\",\n" +
                    "         \"lastUsageDate\":\"2019-10-16T11:56:54.016Z\",\n" +
                    "         \"deviceIconUrl\":\"https://cdn2.iconfinder.com/data/icons/modern-future-technology/128/tablet-512.png\",\n" +
                    "         \"deviceCountry\":\"India\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"deviceId\":\"61915f34-d3e3-4c5c-bad0-4c1a5bc86ab0\",\n" +
                    "         \"deviceName\":\"iPhone XR\",\n" +
                    "         \"platform\":\"iOS\",\n" +
                    "         \"lastUsageDate\":\"2019-10-16T12:55:52.523Z\",\n" +
                    "         \"deviceIconUrl\":\"https://cdn2.iconfinder.com/data/icons/modern-future-technology/128/tablet-512.png\",\n" +
                    "         \"deviceCountry\":\"India\"\n" +
                    "      },\n" +
                    "      {\n" +
                    "         \"deviceId\":\"aed25a78-85ba-47bc-814e-aa2a97ef041c\",\n" +
                    "         \"deviceName\":\"MacBook Air\",\n" +
                    "         \"platform\":\"Mac\",\n" +
                    "         \"lastUsageDate\":\"2019-10-30T11:02:36.398Z\",\n" +
                    "         \"deviceIconUrl\":\"https://cdn2.iconfinder.com/data/icons/modern-future-technology/128/tablet-512.png\",\n" +
                    "         \"deviceCountry\":\"India\"\n" +
                    "      }\n" +
                    "   ]\n" +
                    "}"

        fun getResponse() = responseText

        // Each call returns a new empty map, so a caller can add entries without changing the map
        // of a later request.
        fun setDevicesListParams(): MutableMap<String, Any> = mutableMapOf()
    }
}
