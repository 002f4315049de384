/*
 * Configures the academic comment call for the MooApi base: the endpoint path, serializers for the
 * wire type DataZ and the domain type Data, and a mapper between them. It also holds a canned
 * reply and a builder for the request parameters.
 */
package com.melralor.academicalarm.module.data.detail

import com.melralor.academicalarm.module.data.Data
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AcademicAlarmDetailApi : MooApi<Data, AcademicAlarmDetailApi.DataZ>() {
    override val endpoint: String = "academic/comment"
    override val entity: KSerializer<Data> = Data.serializer()
    override val mapper: Mapper<DataZ, Data> = AcademicAlarmDetailDataMapper()
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    @Serializable
    data class DataZ(val message: String, val status: String)

    /**
     * Each ${"..."} template yields its own literal key, so this is plain JSON with message and
     * status nested under response and then data.
     */
    private val response: String = """{"${"response"}":{"${"data"}":{"${"message"}":"Comentario agregado correctamente","${"status"}":"OK"}}}"""
    override val mockResponse: MockResponse = MockResponse(response)
    companion object {
        // Builds a new mutable map on each call, so callers can add entries without affecting
        // other requests.
        fun setCommentParams(userId: String, careerId: String, comment: String): MutableMap<String, Any> {
            return mutableMapOf(
                "userId" to userId,
                "careerId" to careerId,
                "comment" to comment
            )

        }
    }
}
