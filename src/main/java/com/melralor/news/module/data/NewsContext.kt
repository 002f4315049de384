package com.melralor.news.module.data

import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model with the user context of the user
 *
 * Context data class used to send information related to the user to the server.
 * `token` will have the String sent by the Moo server related of the user that
 * sent the request
 *
 * @property token Token provided by the backend
 * @property type Flag to define what type of [NewsContext] should be added
 */
@Serializable
class NewsContext(
    @SerialName("newToken") override val token: String
) : BaseContext, java.io.Serializable {
    /**
     * Fixed for every instance because it is not a constructor parameter; kotlinx.serialization
     * writes it only when the format encodes defaults.
     */
    override val type: String = "news"
}
