/*
 * Describes the events/create call for MooApi, using DataZ as both the contract and the entity
 * serializer, so EventCreateDataMapper has nothing to convert. The companion builds the request
 * parameter map and holds the JSON text that mockResponse serves.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class EventCreateAPI(): MooApi<EventCreateAPI.DataZ, EventCreateAPI.DataZ>() {

    /**
     * Because errors has a default of null, a body without an errors key, such as the mock
     * response, still decodes.
     */
    @Serializable
    data class DataZ(
        var status: String,
        var message: String?,
        var errors: List<ErrorsZ>? = null
    ): MooEntity

    @Serializable
    data class ErrorsZ(
        var message: String,
        var id: String
    ): MooEntity

    override val endpoint: String = "events/create"

    override val contract: KSerializer<DataZ> = DataZ.serializer()

    override val entity: KSerializer<DataZ> = DataZ.serializer()

    override val mapper: Mapper<DataZ, DataZ> = EventCreateDataMapper()


    companion object {
        // Each call returns a new map whose keys are spelled exactly like the parameters, and all
        // values are strings. For example, eventTitle "Run" becomes the entry eventTitle=Run.
        fun setEventCreateParams(
                mooSubjectToken: String,
                eventTitle: String,
                startDate: String,
                endDate: String,
                description: String
        ): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["mooSubjectToken"] = mooSubjectToken
            map["eventTitle"] = eventTitle
            map["startDate"] = startDate
            map["endDate"] = endDate
            map["description"] = description
            return map
        }
        // Here status is the string "200", not a number, which matches the String type of
        // DataZ.status.
        val response: String = """
            {
               "status":"200",
               "message":"Registered successfully!!"
            }
        """.trimIndent()
    }

    class EventData(
            val mooSubjectToken: String,
            val eventTitle: String,
            val startDate: String,
            val endDate: String,
            val description: String,
    )

    /**
     * Built from the companion's JSON text.
     */
    override val mockResponse: MockResponse = MockResponse(
            response
    )
}
