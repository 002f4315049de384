/*
 * Serializable holder for text decoration and variant enums with integer codes.
 */
package com.melralor.core.theme

import kotlinx.serialization.Serializable

@Serializable
class Font {
	enum class Decoration(val flag: Int) {
		NONE(0), underline(8)
	}

	enum class Variant(val value: Int) {
		NONE(0), lowercase(1), uppercase(2), capitalize(3)
	}
}
