/*
 * Describes the user setting endpoint to the MooApi base. It declares the wire shape
 * DataSettingsZ, serializers for it and for DataSettings, and a ListDataMapper that converts one
 * into the other. A canned JSON reply serves as the mock response.
 */
package com.melralor.settings.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.settings.module.data.DataSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class ListAPI :
    MooApi<DataSettings, ListAPI.DataSettingsZ>() {
    override val endpoint: String = "user/setting"
    override val entity: KSerializer<DataSettings> = DataSettings.serializer()
    override val mapper: Mapper<DataSettingsZ, DataSettings> = ListDataMapper()
    override val contract: KSerializer<DataSettingsZ> = DataSettingsZ.serializer()

    /**
     * userImage defaults to null, so kotlinx.serialization accepts payloads that omit it, as the
     * mock reply does.
     */
    @Serializable
    data class DataSettingsZ(
        val role: String,
        val email: String,
        val userName: String,
        val lastLoginDate: String,
        val userImage: String? = null
    )

    companion object {
        val response = """
            {
               "response":{
                  "data":{
                     "role":"student",
                     "email":"jordan@university.example",
                     "userName":"Jordan",
                     "lastLoginDate":"2022-05-16T20:58:34.868Z"
                  }
               }
            }
        """.trimIndent()

        // Returns a new, empty map on each call, so no query parameters are set.
        fun setListParams(): Map<String, Any> {
            return LinkedHashMap()
        }
    }

    override var mockResponse: MockResponse = MockResponse(response)
}
