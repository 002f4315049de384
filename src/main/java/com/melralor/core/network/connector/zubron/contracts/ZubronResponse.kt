/*
 * Serializable wrapper whose single response field carries a payload of type T.
 */
package com.melralor.core.network.connector.zubron.contracts

import kotlinx.serialization.Serializable

@Serializable
data class ZubronResponse<out T> (
    val response: T,
)
