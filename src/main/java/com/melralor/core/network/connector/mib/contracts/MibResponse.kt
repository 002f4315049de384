package com.melralor.core.network.connector.mib.contracts

import kotlinx.serialization.Serializable

/**
 * Represents the response of the BFF.
 *
 * It contains the response, this is, the data (if any) and
 * some settings generated or set by the BFF to help the app
 * to know the state of the system.
 */
@Serializable
data class MibResponse<T>(
    /**
     * The data returned by the response, if any.
     */
    val data: T,

    /**
     * The apiSettings associated to the response, if any.
     */
    val apiSettings: ApiSettings? = null
)
