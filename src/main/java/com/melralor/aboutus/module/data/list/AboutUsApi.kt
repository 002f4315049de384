/*
 * Configures a MooApi for the aboutus/detail endpoint. Contract is the serializer for the received
 * object, and AboutUsListDataMapper turns each Contract into an AboutUsVO. The entity property
 * supplies the AboutUsVO serializer. A fixed JSON string is wrapped in a MockResponse and exposed
 * as mockResponse.
 */
package com.melralor.aboutus.module.data.list

import com.melralor.aboutus.module.data.AboutUsVO
import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class AboutUsApi : MooApi<AboutUsVO, AboutUsApi.Contract>() {

    companion object {
        /**
         * This JSON's response.data object holds the four fields Contract reads. Its title is
         * null, which Contract accepts because title is nullable with a null default.
         */
        private const val RESPONSE = "{\n" +
            "   \"response\":{\n" +
            "      \"data\":{\n" +
            "         \"title\":null,\n" +
            "         \"appVersion\":\"1.2.2-DEV\",\n" +
            "         \"description\":\"MiCampus es una aplicación que forma parte del Instituto Costa Azul. Esta iniciativa tiene por objetivo optimizar los procesos de comunicación entre alumnos, docentes y la institución. Con MiCampus puedes obtener toda información académica que necesitas y conocer todas las novedades que el Instituto Costa Azul tiene para ti, a cualquier hora y en cualquier lugar.\",\n" +
            "         \"descriptionWithHtml\":false\n" +
            "      }\n" +
            "   }\n" +
            "}"

        /**
         * Each read builds a new empty map, so callers never share or keep entries between reads.
         */
        val listParams: Map<String, Any>
            get() = mutableMapOf()
        val response: String
            get() = RESPONSE
    }

    override val endpoint: String = "aboutus/detail"
    override val entity: KSerializer<AboutUsVO>
        get() = AboutUsVO.serializer()
    override val mapper: Mapper<Contract, AboutUsVO> = AboutUsListDataMapper()
    override val contract: KSerializer<Contract>
        get() = Contract.serializer()

    override val mockResponse: MockResponse = MockResponse(response)

    @Serializable
    data class Contract(val title: String? = null, val appVersion: String, val description: String, val descriptionWithHtml: Boolean) : MooEntity
}
