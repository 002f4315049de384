/*
 * Describes the notifications/setRead call for a single notification, whose reply is read as a
 * Contract holding one status string.
 */
package com.melralor.notifications.module.data.api

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.Serializable

class ReadApi : MooApi<ReadApi.Contract, ReadApi.Contract>() {
    @Serializable
    data class Contract(val status: String) : MooEntity

    override val mapper: Mapper<Contract, Contract>? = null
    override val endpoint = "notifications/setRead"
    override val entity = Contract.serializer()
    override val contract = Contract.serializer()
    /**
     * No canned reply is supplied here, unlike in SeenApi.
     */
    override val mockResponse: MockResponse? = null

    companion object {

        /**
         * Builds a new map holding only the notificationId key; for example, setReadParams("42")
         * gives {notificationId=42}.
         */
        fun setReadParams(notificationId: String): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("notificationId", notificationId)
            }
        }
    }
}
