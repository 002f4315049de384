/*
 * Declares the event registration call. DataZ serves as both the contract and the entity
 * serializer, and the mapper is the identity mapper, so the decoded body reaches callers
 * unchanged. The companion builds the request parameters and holds the canned mock body.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class EventRegistrationAPI : MooApi<EventRegistrationAPI.DataZ, EventRegistrationAPI.DataZ>() {
    override val endpoint: String
        get() = "events/registration"
    override val contract: KSerializer<DataZ> = DataZ.serializer()
    override val entity: KSerializer<DataZ> = DataZ.serializer()
    override val mapper: Mapper<DataZ, DataZ> = EventRegistrationDataMapper()
    override val mockResponse: MockResponse = MockResponse(
        response = RESPONSE
    )

    companion object {
        // status is a quoted string in the mock, matching the String type of DataZ.status.
        private const val RESPONSE = """{
   "response":{
      "data":{
         "status":"200",
         "isSlotAvailable":true,
         "message":"Registered successfully!!"
      }
   }
}"""

        // A fresh map is returned on each call with the fixed keys "id" and "isRegistered"; values
        // are typed Any, so the String id and Boolean flag share one map.
        fun setEventRegistrationParams(id: String, isRegistered: Boolean): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["id"] = id
            params["isRegistered"] = isRegistered
            return params
        }

        // Returns the same text that backs mockResponse.
        fun getResponse(): String {
            return RESPONSE
        }
    }

    /**
     * None of the three fields is nullable or has a default, so a payload missing any of them
     * fails to decode with kotlinx.serialization.
     */
    @Serializable
    data class DataZ(
        var status: String,
        var message: String,
        var isSlotAvailable: Boolean
    ) : MooEntity
}
