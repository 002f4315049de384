/*
 * Serializable status payload: state is required, while message, nextCheck, marketUrl and
 * newConfig default to null when absent.
 */
package com.melralor.core.settings.contracts.status

import kotlinx.serialization.Serializable

@Serializable
data class AppStatusResponse(
    val state: State,
    val message: String? = null,
    val nextCheck: Int? = null,
    val marketUrl: String? = null,
    val newConfig: NewConfig? = null
)
