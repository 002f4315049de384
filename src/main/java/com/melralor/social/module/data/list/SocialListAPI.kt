/*
 * Describes the remote social account list call and its wire format. The contract serializer reads
 * the JSON into SocialDataZ, SocialListDataMapper turns that into SocialData, and entity is the
 * serializer for that SocialData result. mockResponse wraps a fixed JSON sample kept in the
 * companion object so the list can be served without a live endpoint. The companion also builds
 * the request parameters.
 */
package com.melralor.social.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.social.module.data.SocialData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Binds the generic base to SocialData as the result type and SocialDataZ as the parsed type, so
 * contract and mapper must agree on SocialDataZ.
 */
class SocialListAPI : MooApi<SocialData, SocialListAPI.SocialDataZ>() {

    override val endpoint: String = "social/list"

    override val entity: KSerializer<SocialData> = SocialData.serializer()

    /**
     * Converts the parsed SocialDataZ into SocialData. It must accept exactly the type that
     * contract produces.
     */
    override val mapper: Mapper<SocialDataZ, SocialData> = SocialListDataMapper()

    /**
     * Serializer for the wire shape, as opposed to entity, which serializes the mapped SocialData.
     */
    override val contract: KSerializer<SocialDataZ> = SocialDataZ.serializer()

    /**
     * Models only the object that holds list. The sample payload nests that object inside response
     * and data wrappers.
     */
    @Serializable
    data class SocialDataZ(
            var list: List<SocialEntityZ>
    )

    /**
     * None of these fields has a default value. accountScheme is the only one that accepts a JSON
     * null; the other four must be non-null strings.
     */
    @Serializable
    data class SocialEntityZ(
        var accountName: String,
        var socialNetwork: String,
        var socialNetworkImage: String,
        var accountUrl: String,
        var accountScheme: String?
    )

    /**
     * Built when the instance is created, from the companion's response string, which is already
     * initialized by then.
     */
    override val mockResponse: MockResponse = MockResponse(
        response = response
    )

    companion object {
        // Sample with five entries, each carrying all five SocialEntityZ fields. Editing a key
        // here without renaming the matching property breaks parsing of the mock.
        val response = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"list\":[\n" +
                "            {\n" +
                "               \"accountName\":\"#Sample\",\n" +
                "               \"socialNetwork\":\"Facebook\",\n" +
                "               \"socialNetworkImage\":\"https://images-eu.ssl-images-amazon.com/images/I/21-leKb-zsL.png\",\n" +
                "               \"accountUrl\":\"https://www.facebook.com/sampleorg\",\n" +
                "               \"accountScheme\":\"fb://profile/100000000000001\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"accountName\":\"#Main\",\n" +
                "               \"socialNetwork\":\"Linkedin\",\n" +
                "               \"socialNetworkImage\":\"https://www.youthemployment.org.uk/dev/wp-content/uploads/2015/01/linkedin-career-advice-600x300.png\",\n" +
                "               \"accountUrl\":\"https://www.linkedin.com/\",\n" +
                "               \"accountScheme\":\"fb://profile/100000000000002\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"accountName\":\"#Main\",\n" +
                "               \"socialNetwork\":\"WhatsApp\",\n" +
                "               \"socialNetworkImage\":\"https://www.xda-developers.com/files/2017/04/WhatsApp.png\",\n" +
                "               \"accountUrl\":\"https://www.whatsapp.com\",\n" +
                "               \"accountScheme\":\"fb://profile/100000000000002\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"accountName\":\"#Main\",\n" +
                "               \"socialNetwork\":\"Twitter \",\n" +
                "               \"socialNetworkImage\":\"https://akm-img-a-in.tosshub.com/indiatoday/images/story/201902/3uFY0wpD_400x400.jpeg?dk9oqJ..p9sWRSmVIr6iKzTe2FazxMHI \",\n" +
                "               \"accountUrl\":\"https://twitter.com/sampleorg\",\n" +
                "               \"accountScheme\":\"fb://profile/100000000000002\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"accountName\":\"#Sample\",\n" +
                "               \"socialNetwork\":\"Instagram\",\n" +
                "               \"socialNetworkImage\":\"https://fdn.gsmarena.com/imgroot/news/18/03/instagram-timeline-changes/-728/gsmarena_001.jpg \",\n" +
                "               \"accountUrl\":\"https://www.instagram.com/sampleorg\",\n" +
                "               \"accountScheme\":\"fb://profile/100000000003\"\n" +
                "            }\n" +
                "         ]\n" +
                "      }\n" +
                "   }\n}"

        // Returns a new empty map on every call, so a caller that adds entries never affects other
        // callers.
        fun setSocialListParams(): Map<String, Any> {

            val params = mutableMapOf<String, Any>()

            return params
        }
    }

}
