/*
 * Serializable pair of string names for a font family and size.
 */
package com.melralor.core.theme

import kotlinx.serialization.Serializable

@Serializable
internal data class MooFontEntity(
	val font_family: String,
	val font_size: String
)
