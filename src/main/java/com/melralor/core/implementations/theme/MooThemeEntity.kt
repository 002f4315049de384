/*
 * Serializable theme definition: named fonts, colors and sizes as strings, plus optional named
 * styles.
 */
package com.melralor.core.implementations.theme

import kotlinx.serialization.Serializable

@Serializable
data class MooThemeEntity(
    val fonts: Map<String, String>,
    val colors: Map<String, String>,
    val sizes: Map<String, String>,
    val styles: Map<String, MooStyleEntity>? = null
)
