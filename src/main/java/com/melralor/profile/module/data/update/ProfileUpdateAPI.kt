/*
 * Describes the profile update call for the MooApi base: its endpoint, one serializable type
 * serving as both entity and contract, an identity mapper, and a canned failing reply as mock
 * response. setParams builds the request parameters.
 */
package com.melralor.profile.module.data.update

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.profile.module.data.ProfileInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

class ProfileUpdateAPI : MooApi<ProfileUpdateAPI.ProfileDataZ, ProfileUpdateAPI.ProfileDataZ>() {

    override val endpoint: String = "profile/update"

    /**
     * The mapper returns its input unchanged, so the parsed contract is the entity.
     */
    override val mapper: Mapper<ProfileDataZ, ProfileDataZ> = ProfileUpdateDataMapper()

    override val entity: KSerializer<ProfileDataZ> = ProfileDataZ.serializer()

    override val contract: KSerializer<ProfileDataZ> = ProfileDataZ.serializer()

    override val mockResponse: MockResponse = MockResponse(response)

    @Serializable
    data class ErrorZ(val message: String, val id: String) : MooEntity

    /**
     * An absent message decodes to the empty string; an explicit null, as in the mock reply, stays
     * null.
     */
    @Serializable
    data class ProfileDataZ(val status: String, val errors: List<ErrorZ>?, val message: String? = ""): MooEntity

    companion object {

        /**
         * Puts the whole list under the single key profileInfo as one JSON array, empty for an
         * empty list.
         */
        fun setParams(data: List<ProfileInfo>): Map<String, Any> {
            return mutableMapOf(
                    "profileInfo" to data.toJsonElement(ListSerializer(ProfileInfo.serializer()))
            )
        }

        val response =
          """
        {
           "status":"NOK",
           "errors":[
              {
                 "id":"111",
                 "message":"Phone is not valid"
              },
              {
                 "id":"222",
                 "message":"Email is not valid"
              },
              {
                 "id":"333",
                 "message":"already exits"
              }
           ],
           "message":null
        }
        """.trimIndent()
    }
}
