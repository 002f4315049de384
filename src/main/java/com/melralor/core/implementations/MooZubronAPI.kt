/*
 * Exposes map entries as properties named by their keys; reading an absent key throws.
 */
package com.melralor.core.implementations

data class MooZubronAPI(val map: Map<String, String>) {
    val baseURL: String? by map
    val appKey: String? by map
    val versionAPI: String? by map
    val secretKey: String? by map
}
