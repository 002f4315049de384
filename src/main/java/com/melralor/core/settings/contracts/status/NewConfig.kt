/*
 * Carries a versioned config whose data stays an untyped JsonElement tree; version and hash are
 * required.
 */
package com.melralor.core.settings.contracts.status

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class NewConfig(
    val configVersion: Int,
    val data: JsonElement,
    val hash: String
)
