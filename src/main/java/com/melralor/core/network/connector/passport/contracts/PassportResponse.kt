/*
 * Holds the encrypted config and the key that getDataAsync passes to Aes256Cbc.decrypt to recover
 * it.
 */
package com.melralor.core.network.connector.passport.contracts

import kotlinx.serialization.Serializable

@Serializable
data class PassportResponse (
    val config: String,
    val key: String,
)
