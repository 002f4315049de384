package com.melralor.core.network.connector.zubron.contracts

/**
 * Properties are read from the map on each access; a missing baseURL key throws
 * NoSuchElementException, as does versionAPI or secretKey; a missing appKey reads as null.
 */
data class ZubronConfiguration(val map: Map<String, Any?>) {
    val baseURL: String by map
    val appKey: String? by map.withDefault { null }
    val versionAPI: String? by map
    val secretKey: String? by map
}
