/*
 * Error body whose fields all default to null; ErrorResponseDeserializer decodes it and picks the
 * StatusError in `object` by `type`.
 */
package com.melralor.core.network.connector.mib.contracts

import com.melralor.core.network.error.StatusError
import kotlinx.serialization.Serializable

@Serializable(with = ErrorResponseDeserializer::class)
data class ErrorResponse(
    val timestamp: String? = null,
    val message: String? = null,
    val details: String? = null,
    val type: String? = null,
    val `object`: StatusError? = null,
)
