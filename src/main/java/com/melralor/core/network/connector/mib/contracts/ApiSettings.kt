/*
 * Serializable settings holding an optional refresh interval in minutes, null when absent.
 */
package com.melralor.core.network.connector.mib.contracts

import kotlinx.serialization.Serializable

@Serializable
data class ApiSettings(
    val timeToRefreshMinutes: Int? = null,
)
