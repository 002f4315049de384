/*
 * Describes the request for login information on "login/information". It uses the HowToLogin
 * serializer for both type slots with no mapper and carries a canned reply as its mock.
 */
package com.melralor.loginoauthmodule.module.data.howtologin

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.loginoauthmodule.module.data.HowToLogin
import kotlinx.serialization.KSerializer

class HowToLoginApi : MooApi<HowToLogin, HowToLogin>() {
    override val endpoint: String = "login/information"
    override val entity: KSerializer<HowToLogin> = HowToLogin.serializer()
    override val contract: KSerializer<HowToLogin> = HowToLogin.serializer()
    override val mapper: Mapper<HowToLogin, HowToLogin>? = null

    override val mockResponse: MockResponse = MockResponse(responseText)

    companion object {
        // The canned reply puts a description and a descriptionWithHtml flag, set to false, two
        // levels down, under "response" and then "data".
        private const val responseText = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"description\":\"\",\n" +
                "         \"descriptionWithHtml\":false\n" +
                "      }\n" +
                "   }\n" +
                "}"

        fun getResponse() = responseText

        // Returns a new empty map, because this request takes no parameters.
        fun setHowToLoginParams(): MutableMap<String, Any> = mutableMapOf()
    }
}
