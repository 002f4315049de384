/*
 * Describes the notifications/setReadAll call, whose reply is read as a Contract holding one
 * status string.
 */
package com.melralor.notifications.module.data.api

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.Serializable

class ReadAllApi : MooApi<ReadAllApi.Contract, ReadAllApi.Contract>() {
    @Serializable
    data class Contract(val status: String) : MooEntity

    override val mapper: Mapper<Contract, Contract>? = null
    override val endpoint = "notifications/setReadAll"
    /**
     * Entity and contract share one serializer, matching the two identical type arguments given to
     * MooApi.
     */
    override val entity = Contract.serializer()
    override val contract = Contract.serializer()
    override val mockResponse: MockResponse? = null

    companion object {

        /**
         * Builds a new, empty map on each call, because this call sends no parameters.
         */
        fun setReadAllParams(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>()
        }
    }
}
