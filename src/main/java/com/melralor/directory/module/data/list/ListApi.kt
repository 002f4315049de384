/*
 * Describes the directory search request for MooApi: its endpoint, the serializers for the raw
 * Contract and the DirectoryList entity, the mapper that links them, and a fixed JSON response.
 * Decoded People entries pass through DirectoryListDataMapper to become ParticipantVOs. The
 * companion builds the query parameter map that goes with a search.
 */
package com.melralor.directory.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.directory.module.data.DirectoryList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class ListApi : MooApi<DirectoryList, ListApi.Contract>() {


    companion object {
        // Sample payload served as the mock response
        val response ="""
            {
               "response":{
                  "data":{
                     "peopleList":[
                        {
                           "userToken":"SGVhZCBvZiBSJkQ=",
                           "name":"Alex Doe",
                           "profileDisplay":"Head of R&D",
                           "phone":"+0000000001",
                           "email":"alex.doe@mail.example",
                           "image":"https://dummyimage.com/600x400/0000FF/808080"
                        },
                        {
                           "userToken":"String",
                           "name":"Sam Roe",
                           "profileDisplay":"Recruitment",
                           "phone":"+0000000002",
                           "email":"sam.roe@mail.example",
                           "image":"https://dummyimage.com/600x400/0000FF/808080"
                        },
                        {
                           "userToken":"VGVjaCBTdXBwb3J0",
                           "name":"Chris Lee",
                           "profileDisplay":"Tech Support",
                           "phone":null,
                           "email":null,
                           "image":null
                        }
                     ]
                  }
               }
            }
        """.trimIndent()

        /**
         * searchType is always GROUP_ID, and sourceId is added only when it is non-null. For
         * example, ("eng", null) gives two entries, searchType and searchTerm, while ("eng", "7")
         * gives three.
         */
        fun getDirectorListParams(
            searchTerm: String,
            sourceId: String?
        ): Map<String, Any> {
            val params = mutableMapOf<String, Any>()
            params["searchType"] = "GROUP_ID"
            params["searchTerm"] = searchTerm
            sourceId?.let { params["sourceId"] = it }
            return params
        }
    }

    override val endpoint: String = "directory/search"

    override val entity: KSerializer<DirectoryList> = DirectoryList.serializer()

    override val mapper: Mapper<Contract, DirectoryList> = DirectoryListDataMapper()

    /**
     * A null peopleList is allowed here, and the mapper turns it into an empty DirectoryList.
     */
    @Serializable
    data class Contract(
        val peopleList: List<People>?
    )

    /**
     * userToken and name have no defaults, so an entry without either one fails to decode. The
     * four optional fields become null when they are absent.
     */
    @Serializable
    data class People(
        val userToken: String,
        val name: String,
        val profileDisplay: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val image: String? = null
    )

    override val contract: KSerializer<Contract> = Contract.serializer()

    override val mockResponse: MockResponse = MockResponse(response)
}
