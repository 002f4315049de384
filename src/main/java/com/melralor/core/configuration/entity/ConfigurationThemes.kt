package com.melralor.core.configuration.entity

import java.io.Serializable

/**
 * Configuration and themes.
 * @property configuration The configuration string.
 * @property themes The themes, keyed by theme name.
 * @property version The version of the THEMES configuration
 * */
data class ConfigurationThemes(val configuration: String, val themes: Map<String, String>, val version: Int) : Serializable
