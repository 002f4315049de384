/*
 * Describes the profile image upload call. ImageUpdate serializes both the request and the
 * response, and no mapper or mock response is set. setParams turns a local image file into the
 * single "image" parameter as Base64 text.
 */
package com.melralor.profile.module.data.image

import android.net.Uri
import android.util.Base64

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.profile.module.data.ImageUpdate

import java.io.File

import kotlinx.serialization.KSerializer

class ImageUploadApi : MooApi<ImageUpdate, ImageUpdate>() {

    override val endpoint = "profile/image/upload"
    override val entity: KSerializer<ImageUpdate> = ImageUpdate.serializer()
    override val contract: KSerializer<ImageUpdate> = ImageUpdate.serializer()
    override var mapper: Mapper<ImageUpdate, ImageUpdate>? = null
        private set
    override val mockResponse: MockResponse? = null

    companion object {
        /**
         * Reads the whole file at the Uri's path into memory. NO_WRAP keeps the encoded string
         * free of line breaks, and use closes the stream even if reading throws.
         */
        fun setParams(filename: String, imageUri: Uri): Map<String, Any> = mutableMapOf(
            "image" to File(imageUri.path).inputStream().use {
                Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
            }
        )
    }
}
