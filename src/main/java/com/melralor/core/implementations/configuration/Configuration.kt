/*
 * Reads one role configuration from a raw map and turns the required init entry and the optional
 * home entry into MooEvent objects; a bare string such as "news" becomes a moduleId.
 */
package com.melralor.core.implementations.configuration

import com.melralor.core.implementations.MooEvent

data class Configuration(val id: String, val map: Map<String, Any>) {
	val menu: String? = map["menu"] as String?
	val init: MooEvent = if (map.getValue("init") is String) {
		MooEvent(mapOf("moduleId" to map.getValue("init") as String))
	} else {
		MooEvent(map.getValue("init") as Map<String, String>)
	}
	val permissions: Map<String, Map<String, Map<String, Boolean>>>? = map["permissions"] as Map<String, Map<String, Map<String, Boolean>>>?
	val theme: String? = map["theme"] as String?
	val home: MooEvent? =
		if (map.containsKey("home")) {
			// A home value that is neither a string nor a map yields null instead of failing.
			if (map.getValue("home") is String) {
				MooEvent(mapOf("moduleId" to map.getValue("home") as String))
			} else {
				(map.getValue("home") as? Map<String, String>)?.let {
					MooEvent(it)
				}
			}
		} else {
			null
		}
}
