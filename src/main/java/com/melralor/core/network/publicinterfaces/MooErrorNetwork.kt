/*
 * Serializable network error holding its category, message and optional localized message.
 */
package com.melralor.core.network.publicinterfaces

import kotlinx.serialization.Serializable

@Serializable
data class MooErrorNetwork(
    val type: ErrorType,
    val message: String,
    val localizedMessage: String? = null
)
