/*
 * Exposes typed configuration values read from a backing map of loosely typed entries.
 */
package com.melralor.core.network.connector.mib.contracts

data class MibConfiguration(
    val map: Map<String, Any?>,
) {
    /**
     * Delegated reads happen on each access and throw NoSuchElementException when the key is
     * missing.
     */
    val baseURL: String by map
    val versionAPI: String by map
    /**
     * Read once at construction; an absent key gives null, a non-Int value throws
     * ClassCastException.
     */
    val maxConcurrentRequests = map["maxConcurrentRequests"] as Int?
}
