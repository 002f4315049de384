/*
 * Describes the call that cancels a pending profile image change. The request entity and the
 * response contract both use the ImageUpdate serializer, and no mapper is set. A fixed JSON body
 * serves as the mock response.
 */
package com.melralor.profile.module.data.image

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.profile.module.data.ImageUpdate

import kotlinx.serialization.KSerializer

class ImageCancelApi : MooApi<ImageUpdate, ImageUpdate>() {

    override val endpoint = "profile/image/cancel"
    override val entity: KSerializer<ImageUpdate> = ImageUpdate.serializer()
    override val contract: KSerializer<ImageUpdate> = ImageUpdate.serializer()
    override var mapper: Mapper<ImageUpdate, ImageUpdate>? = null
        private set

    override val mockResponse = MockResponse(response)

    companion object {
        val response =
            """{
   "message":"Image update canceled"
}"""

        // Builds a new empty mutable map on each call, so a caller's additions stay local to that
        // call.
        fun setCancelParams(): Map<String, Any> = mutableMapOf()
    }
}
