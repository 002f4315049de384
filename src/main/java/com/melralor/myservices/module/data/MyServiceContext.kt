/*
 * Holds the context that getContext decodes from JSON: the token (read from "serviceToken"), the
 * service URL and the URL mode string, with a fixed "myservices" type.
 */
package com.melralor.myservices.module.data

import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MyServiceContext(
    @SerialName("serviceToken")
    override val token: String,
    val serviceUrl: String,
    val urlMode: String
) : BaseContext {
    override val type: String = "myservices"
}
