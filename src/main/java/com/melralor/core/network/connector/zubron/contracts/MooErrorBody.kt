/*
 * Describes an error payload with a required code and message and optional detail fields.
 */
package com.melralor.core.network.connector.zubron.contracts

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Optional fields default to null, so decoding succeeds when the input omits them.
 */
@Serializable
data class MooErrorBody(
    val code: String,
    val message: String,
    val debugError: String? = null,
    val url: String? = null,
    val mooContext: JsonObject? = null
)
