/*
 * Generic envelope: payload data plus an error that defaults to null.
 */
package com.melralor.core.network.connector.zubron.contracts

import kotlinx.serialization.Serializable

@Serializable
data class MooResponse<T>(
    val data: T,
    val error: MooErrorBody? = null
)
