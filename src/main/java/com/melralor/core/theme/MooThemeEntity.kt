/*
 * Serializable theme data: named font, color and size strings, plus optional named styles.
 */
package com.melralor.core.theme

import kotlinx.serialization.Serializable

@Serializable
data class MooThemeEntity(val fonts: Map<String, String>, val colors: Map<String, String>, val sizes: Map<String, String>, val styles: Map<String, MooStyleEntity>? = null)
