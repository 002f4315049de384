/*
 * Describes the login request on "auth/login", which sends an authorization code and decodes the
 * reply as a UserEntity, with one serializer for both type slots and no mapper. The companion
 * keeps a canned user reply for the mock. It also builds the parameter map from the code, an
 * optional context id and the device id and name that the core helpers return.
 */
package com.melralor.loginoauthmodule.module.data.login

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.getDeviceId
import com.melralor.core.utils.getDeviceName
import com.melralor.loginoauthmodule.module.data.UserEntity
import kotlinx.serialization.KSerializer

class LoginApi : MooApi<UserEntity, UserEntity>() {
    override val endpoint: String = "auth/login"
    override val entity: KSerializer<UserEntity> = UserEntity.serializer()
    override val contract: KSerializer<UserEntity> = UserEntity.serializer()
    override val mapper: Mapper<UserEntity, UserEntity>? = null
    override val mockResponse: MockResponse = MockResponse(responseText)

    companion object {
        // The canned reply holds a name and a "roles" array. In one role the token and
        // configuration are null and the configurations array has two entries; in the other they
        // are set and the array is empty.
        private const val responseText = "{\n" +
                "   \"name\":\"Jordan Sample\",\n" +
                "   \"roles\":[\n" +
                "      {\n" +
                "         \"id\":\"jlfsiler934\",\n" +
                "         \"keyRoleName\":\"studentProfessor\",\n" +
                "         \"mooToken\":null,\n" +
                "         \"configuration\":null,\n" +
                "         \"configurations\":[\n" +
                "            {\n" +
                "               \"id\":\"3qd34rewrwq4398jafw\",\n" +
                "               \"name\":\"student\",\n" +
                "               \"configuration\":\"student\",\n" +
                "               \"mooToken\":\"eyJ1c2...\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"9gj394o8lsf724la9uf\",\n" +
                "               \"name\":\"professor\",\n" +
                "               \"configuration\":\"professor\",\n" +
                "               \"mooToken\":\"eyJ1c2...\"\n" +
                "            }\n" +
                "         ]\n" +
                "      },\n" +
                "      {\n" +
                "         \"id\":\"f4fsl304k40\",\n" +
                "         \"keyRoleName\":\"administrator\",\n" +
                "         \"mooToken\":\"2xg6cd...\",\n" +
                "         \"configuration\":\"administrator\",\n" +
                "         \"configurations\":[\n" +
                "            \n" +
                "         ]\n" +
                "      }\n" +
                "   ]\n" +
                "}"

        fun getResponse() = responseText

        // The map's value type is Any, which cannot hold null. So contextId and the device name
        // are added only when they are non-null, while the code, the device id and the fixed
        // username "oauth" are always set. Example: setLoginParams("abc", null) with no device
        // name gives authorizationCode, deviceId and username, in that insertion order.
        fun setLoginParams(code: String, contextId: String?): MutableMap<String, Any> {
            val params: MutableMap<String, Any> = mutableMapOf()
            params["authorizationCode"] = code
            contextId?.let { params["contextId"] = it }
            getDeviceName()
                ?.let {
                    params["deviceName"] = it
                }

            params["deviceId"] = getDeviceId()
            params["username"] = "oauth"
            return params
        }
    }
}
