/*
 * Carries the device ID and attestation token, which getDataAsync serializes to JSON as the POST
 * body.
 */
package com.melralor.core.network.connector.passport.contracts

import kotlinx.serialization.Serializable

@Serializable
data class PassportRequest (
    val deviceId: String,
    val token: String
)
