/*
 * Declares the request for the "staff/search/filters" endpoint. Entity and contract both use
 * Data's serializer, and the mapper returns its input unchanged, so the decoded model is the
 * result. A fixed JSON string with four filter entries serves as the mock response. setListParams
 * returns an empty map, so this request sends no parameters.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Data
import kotlinx.serialization.KSerializer

internal class StaffFiltersApi : MooApi<Data, Data>() {

    override val endpoint: String = "staff/search/filters"

    override val entity:KSerializer<Data> = Data.serializer()

    override val mapper: Mapper<Data, Data> = StaffFiltersDataMapper()

    override val contract: KSerializer<Data> = Data.serializer()

    /**
     * The mock body nests its entries under response.data.list. Two entries use the
     * INTERNAL_MODULE url mode and two use NAVIGATION.
     */
    var response = "{\"response\":{\"data\":{\"list\":[{\"title\":\"students\",\"imageURL\":\"https://assets.example/Alumnos%403x.png\",\"navigation\":{\"url\":\"students\",\"urlMode\":\"INTERNAL_MODULE\"},\"filter\":{\"type\":\"students\"}},{\"title\":\"professors\",\"imageURL\":\"https://assets.example/Profesores%403x.png\",\"navigation\":{\"url\":\"professors\",\"urlMode\":\"INTERNAL_MODULE\"},\"filter\":{\"type\":\"professors\"}},{\"title\":\"schools\",\"imageURL\":\"https://assets.example/Escuelas%403x.png\",\"navigation\":{\"url\":\"exampleapp://myservices\",\"urlMode\":\"NAVIGATION\"},\"filter\":{\"type\":\"schools\"}},{\"title\":\"campus\",\"imageURL\":\"https://assets.example/Campus%403x.png\",\"navigation\":{\"url\":\"exampleapp://myservices\",\"urlMode\":\"NAVIGATION\"},\"filter\":{\"type\":\"campus\"}}]}}}"
    /**
     * Built once from response at construction, so reassigning response later does not change the
     * mock.
     */
    override val mockResponse = MockResponse(response)

    companion object {
        fun setListParams(

        ): Map<String, Any> {
            val params = mutableMapOf<String, Any>()

            return params
        }
    }
}
