/*
 * Describes the notifications/setLastSeen call, which sends a lastSeenDate and reads a Contract
 * with one status string; unlike the other two calls, it supplies a canned reply.
 */
package com.melralor.notifications.module.data.api

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.Serializable

class SeenApi : MooApi<SeenApi.Contract, SeenApi.Contract>() {
    @Serializable
    data class Contract(val status: String) : MooEntity

    override val mapper: Mapper<Contract, Contract>? = null
    override val endpoint: String = "notifications/setLastSeen"
    override val entity = Contract.serializer()
    override val contract = Contract.serializer()
    override val mockResponse: MockResponse? = MockResponse(response)

    companion object {

        // The canned reply nests the status under a data key, and trimIndent strips the
        // indentation shared by its lines.
        private val response = """
            {
               "data":{
                  "status":"OK"
               }
            }
        """.trimIndent()

        // Passes the date through unchanged under lastSeenDate, so the caller decides its format.
        fun setSeenParams(date: String): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("lastSeenDate", date)
            }
        }
    }
}
