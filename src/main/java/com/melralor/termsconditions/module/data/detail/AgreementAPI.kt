/*
 * Configures a MooApi for the agreement endpoint: it supplies a canned JSON mock reply, the
 * endpoint path, serializers for the contract AgreementDataZ and the entity AgreementData, and
 * AgreementDataMapper to convert one to the other.
 */
package com.melralor.termsconditions.module.data.detail

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.termsconditions.module.data.AgreementData
import kotlinx.serialization.Serializable

class AgreementAPI: MooApi<AgreementData, AgreementAPI.AgreementDataZ>() {

    /**
     * Property names must match the JSON keys shown in the mock response, and updatedDate may be
     * null.
     */
    @Serializable
    data class AgreementDataZ(
        val releaseDate: String,
        val accepted: Boolean,
        val updatedDate: String?
    )

    companion object {
        val response =
            """
{
   "releaseDate":"2019-07-13T08:38:02.495Z",
   "accepted":false,
   "updatedDate":"2019-07-18T08:38:02.495Z"
}
""".trimIndent()

        /**
         * The map keys reuse the contract field names accepted and updatedDate.
         */
        fun setParams(accepted: Boolean, updatedDate: String): Map<String, Any> = mutableMapOf(
            "accepted" to accepted,
            "updatedDate" to updatedDate
        )
    }

    override val mockResponse = MockResponse(response)
    override val endpoint = "serviceAgreement/post"

    override val entity = AgreementData.serializer()

    override val mapper: Mapper<AgreementDataZ, AgreementData> = AgreementDataMapper()

    override val contract = AgreementDataZ.serializer()
}
