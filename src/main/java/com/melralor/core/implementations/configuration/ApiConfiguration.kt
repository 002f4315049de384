/*
 * Wraps a raw API map. A missing settings key makes getValue throw, while the other fields fall
 * back to null.
 */
package com.melralor.core.implementations.configuration

data class ApiConfiguration(val map: Map<String, Any>) {
	val type: String? = map["type"] as? String
	val settings: Map<String, Any>? = map.getValue("settings") as? Map<String, Any>
	val defaultTimeToRefreshMinutes: Int? = map["defaultTimeToRefreshMinutes"] as? Int
}
