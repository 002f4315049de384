/*
 * Describes one remote call for the MooApi base class: the endpoint path, a serializer for the
 * Contract wire shape, a CampusListDataMapper that turns a Contract into a CampusList, and a
 * serializer for that CampusList. Contract and CampusVo mirror the JSON fields one to one, so
 * renaming a property changes the key expected in the payload. getListParams builds the optional
 * request parameters, and the companion's JSON string is handed to MockResponse.
 */
package com.melralor.directory.module.data.campuslist

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.directory.module.data.CampusList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class CampusApi : MooApi<CampusList, CampusApi.Contract>() {

    @Serializable
    data class Contract(
        val groupList: List<CampusVo>?
    ) : MooEntity

    @Serializable
    data class CampusVo(
        val id: String,
        val title: String,
        val description: String? = null,
        val imageUrl: String
    ) : MooEntity

    override val endpoint: String = "directory/group/list"
    override val entity: KSerializer<CampusList> = CampusList.serializer()
    override val mapper: Mapper<Contract, CampusList> = CampusListDataMapper()
    override val contract: KSerializer<Contract> = Contract.serializer()

    override val mockResponse: MockResponse = MockResponse(response)

    companion object {
        // A null sourceId leaves the key out entirely, so the result is an empty map rather than
        // one holding a null value.
        fun getListParams(sourceId: String?): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                sourceId?.let { put("sourceId", sourceId) }
            }
        }

        // Nests groupList under response.data, and each entry carries exactly the four CampusVo
        // keys.
        val response = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"groupList\":[\n" +
                "            {\n" +
                "               \"id\":\"RG93bnRvd24gQ2FtcHVz\",\n" +
                "               \"title\":\"Downtown Campus\",\n" +
                "               \"description\":null,\n" +
                "               \"imageUrl\":\"https://dummyimage.com/600x400/000/fff\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"U2NpZW5jZSBGYWN1bHR5\",\n" +
                "               \"title\":\"Faculty of Science\",\n" +
                "               \"description\":\"The Faculty of Engineering and Science offers 10 degrees in engineering.\",\n" +
                "               \"imageUrl\":\"https://dummyimage.com/600x400/000/fff\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"QWx1bW5p\",\n" +
                "               \"title\":\"Alumni\",\n" +
                "               \"description\":\"Reconnect with your classmates through our alumni directory, programs and events, stories, news, and more.\",\n" +
                "               \"imageUrl\":\"https://dummyimage.com/600x400/000/fff\"\n" +
                "            }\n" +
                "         ]\n" +
                "      }\n" +
                "   }\n" +
                "}"
    }
}
