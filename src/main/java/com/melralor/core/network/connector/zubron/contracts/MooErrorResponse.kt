/*
 * Serializable envelope holding one MooErrorBody under the "error" property.
 */
package com.melralor.core.network.connector.zubron.contracts

import kotlinx.serialization.Serializable

@Serializable
data class MooErrorResponse(
    val error: MooErrorBody
)
