/*
 * Describes the faq/feedback call for the MooApi base class: DataZ is the wire contract,
 * FaqDetailDataMapper turns it into FaqDataDetail, and a fixed JSON body backs the mock response.
 */
package com.melralor.faq.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.faq.module.data.FaqDataDetail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class DetailApi : MooApi<FaqDataDetail, DetailApi.DataZ>() {
    @Serializable
    data class DataZ(
        var message: String,
        val status: String? = null
    )

    companion object {
        /**
         * Canned body carrying both DataZ fields, so it decodes through the same contract
         * serializer.
         */
        val response = "{\n" +
                "   \"message\": \"Thank You For Your FeedBack!!!!!!!\",\n" +
                "   \"status\": \"OK\"\n" +
                "}"

        /**
         * Builds the request parameters, always with both keys, keeping the Boolean and the id as
         * typed values.
         */
        fun setParams(isFAQUseful: Boolean, id: String): MutableMap<String, Any> {
            return mutableMapOf(
                "isFAQUseful" to isFAQUseful,
                "id" to id
            )
        }
    }

    override val endpoint: String = "faq/feedback"
    override val entity: KSerializer<FaqDataDetail>
        = FaqDataDetail.serializer()
    override val mapper: Mapper<DataZ, FaqDataDetail>
        = FaqDetailDataMapper()
    override val contract: KSerializer<DataZ>
        = DataZ.serializer()
    override val mockResponse: MockResponse
        = MockResponse(response = response)
}
