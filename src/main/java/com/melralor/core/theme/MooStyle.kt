/*
 * Mutable set of optional text and box styling values, written by MooTheme.Builder and readable
 * anywhere; every setter except fontId's is internal to the module. Each field starts null, which
 * means unset, so a style only carries what its theme entry or a copied parent gave it.
 */
package com.melralor.core.theme

import android.graphics.Typeface

class MooStyle {
	@Deprecated(message = "fontFamily")
	var fontId: Typeface? = null

	var fontSize: Float? = null
		internal set
	var fontFamily: Typeface? = null
		internal set
	var fontVariant: Font.Variant? = null
		internal set

	@Deprecated(message = "fontColor")
	var colorId: Int? = null
		internal set
	var fontColor: Int? = null
		internal set

	/**
	 * Already multiplied by fontSize, not a raw factor.
	 */
	var letterSpacing: Float? = null
		internal set
	var lineSpacing: Float? = null
		internal set

	@Deprecated(message = "backgroundColor")
	var backgroundColorId: Int? = null
		internal set
	var backgroundColor: Int? = null
		internal set
	var backgroundOpacity: Int? = null
		internal set

	@Deprecated(message = "borderColor")
	var borderColorId: Int? = null
		internal set
	var borderColor: Int? = null
		internal set
	var borderOpacity: Int? = null
		internal set

	var textDecoration: Font.Decoration? = null
		internal set

	@Deprecated(
		message = "Stopped supporting",
	)
	var imgId: Int? = null
		internal set
}
