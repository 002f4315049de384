/*
 * Configures the notifications register endpoint. Its response decodes into a single status field.
 * Entity and contract share one serializer, and no mapper is set.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class RegisterApi : MooApi<RegisterApi.Contract, RegisterApi.Contract>() {


    override val endpoint: String = "notifications/register"

    override val entity: KSerializer<Contract> = Contract.serializer()

    /**
     * The canned body nests the status inside a data object, for example status OK.
     */
    override val mockResponse: MockResponse = MockResponse("{\"data\":{\"status\":\"OK\"}}")
    override val mapper: Mapper<Contract, Contract>? = null
    override val contract: KSerializer<Contract> = entity

    @Serializable
    data class Contract(val status: String) : MooEntity

    companion object {
        /**
         * Builds the request parameters as a one-entry mutable map keyed deviceId.
         */
        fun setRegisterParams(deviceId: String): MutableMap<String, Any> =
            mutableMapOf("deviceId" to deviceId)
    }
}
