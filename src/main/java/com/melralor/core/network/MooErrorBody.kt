/*
 * Models a server error for kotlinx.serialization; only code and message are required, and the
 * other fields default to null.
 */
package com.melralor.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class MooErrorBody(
    val code: String,
    val message: String,
    val debugError: String? = null,
    val url: String? = null,
    val mooContext: JsonObject? = null,
)
