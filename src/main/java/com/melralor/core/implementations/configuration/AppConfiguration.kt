/*
 * Builds the app-wide settings from a raw map. Scalar fields are cast during construction. Then
 * init turns the modules and configurations sub-maps into ModuleConfiguration and Configuration
 * objects keyed by id. Construction fails unless a configuration with id 'public' exists, so every
 * instance can rely on that default.
 */
package com.melralor.core.implementations.configuration

import com.melralor.core.configuration.error.ConfigurationException
import com.melralor.core.implementations.MooLanguage

data class AppConfiguration(val map: Map<String, Any>) {
	/**
	 * A hard cast to String? throws ClassCastException on a non-string value, unlike the safe as?
	 * used for zubronAPI.
	 */
	val appName: String? = map["app_name"] as String?
	val modules: MutableMap<String, ModuleConfiguration> = HashMap()
	val configurations: MutableMap<String, Configuration> = HashMap()
	val login: String? = map["login"] as String?
	val notifications: String? = map["notifications"] as String?
	val language: MooLanguage = MooLanguage(map.getValue("language") as Map<String, String>)
	val analytics: String? = map["analytics"] as String?
	val thirdPartyLogin: String? = map["thirdPartyLogin"] as String?
	val api: ApiConfiguration? = (map["api"])?.let { ApiConfiguration(it as Map<String, Any>) }
	val zubronApi: Map<String, Any>? = (map["zubronAPI"]) as? Map<String, Any>
	val theme: String? = map["theme"] as String?

	init {
		for ((id, config) in (map.getValue("modules") as Map<String, Map<String, Any>>))
			modules[id] = ModuleConfiguration(id, config)
		for ((id, config) in (map.getValue("configurations") as Map<String, Map<String, Any>>))
			configurations[id] = Configuration(id, config)
		// This runs after the loop, so an empty configurations map fails here too.
		if (!configurations.containsKey("public"))
			throw ConfigurationException("Default configuration 'public' is missing")
	}

	companion object {
		const val TAG = "AppConfiguration"
	}
}
