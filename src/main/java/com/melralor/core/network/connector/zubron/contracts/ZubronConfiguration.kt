package com.melralor.core.network.connector.zubron.contracts

/**
 * Properties are read from the map on each access; a missing baseURL key throws
 * NoSuchElementException.
 */
data class ZubronConfiguration(val map: Map<String, Any?>) {
    val baseURL: String by map
    val appKey: String? by map
    val versionAPI: String? by map
    val secretKey: String? by map
}
