/*
 * Holds a theme's named colors, fonts, sizes and styles, and resolves them from a MooThemeEntity
 * through the nested Builder. build() fills the builder's own maps from its theme entity, doing
 * nothing when that is null, then passes those same maps to MooTheme rather than copies. Lookups
 * return null for unknown keys.
 */
package com.melralor.core.theme

import android.graphics.Typeface
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources

class MooTheme(
	val colors: Map<String, Int>,
	fonts: Map<String, Typeface>,
	val sizes: MutableMap<String, Float>,
	val styles: MutableMap<String, MooStyle>,
) {
	val fonts: Map<String, Typeface> = fonts

	class Builder {
		var context: BaseContext? = null
		var module: String? = null
		var theme: MooThemeEntity? = null
			private set
		var template: String? = null
		val colors = mutableMapOf<String, Int>()
		val fonts = mutableMapOf<String, Typeface>()
		val sizes = mutableMapOf<String, Float>()

		val styles: MutableMap<String, MooStyle> = mutableMapOf()

		fun module(module: String) {
			this@Builder.module = module
		}

		fun template(template: String) {
			this@Builder.template = template
		}

		fun context(context: BaseContext) {
			this@Builder.context = context
		}

		fun build(): MooTheme {
			getStyleFromEntity(theme)

			return MooTheme(
				colors = colors,
				fonts = fonts,
				sizes = sizes,
				styles = styles
			)

		}

		/**
		 * Fills colors, fonts and sizes before styles, because styles resolve names through those
		 * maps; fonts MooResources cannot resolve are skipped.
		 */
		fun getStyleFromEntity(theme: MooThemeEntity?) {
			if (theme == null) {
				return
			}

			theme.colors.forEach { (k, v) ->
				colors[k] = MooResources.getColor(v)
			}

			theme.fonts.forEach { (k, v) ->
				MooResources.getFont(v)?.let {
					fonts[k] = it
				}

			}

			theme.sizes.forEach { (k, v) ->
				sizes[k] = v.toFloat()
			}

			theme.styles?.let {
				// Applied in the entity map's order, so a parent must come earlier; a duplicate
				// key is warned about, then overwritten.
				it.forEach { (k, v) ->
					if (styles.containsKey(k)) {
						MooLog.w("MooTheme", "Style with key '${k}' duplicated.")
					}
					var s: MooStyle = MooStyle()
					// With a known parent key, s starts from a copy of the parent style declared
					// earlier in this theme, not from a blank one.
					v.style?.let { style ->
						if (styles.containsKey(style)) {
							s = MooThemeManager.copyStyle(styles.getValue(style))
						} else {
							MooLog.w("MooTheme", "Style with key '${style}' is missing, are you declareted previously?")
						}
					}

					// fontId and backgroundColorId come from MooThemeManager's global maps, not
					// this builder's.
					v.font?.let { f ->
						s.fontId = MooThemeManager.fonts[f]
					}

					v.background_color?.let { bgc ->
						s.backgroundColorId = MooThemeManager.colors[bgc]
					}
					v.font_color?.let { fc ->
						s.fontColor = MooThemeManager.colors[fc]
					}
					// An unknown family falls back to fontId, so font must be applied first.
					v.font_family?.let { fontName ->
						s.fontFamily = fonts[fontName] ?: s.fontId
					}

					v.font_size?.let { fontSizeName ->
						s.fontSize = sizes[fontSizeName]
					}

					// Overrides font_color only when the name resolves.
					v.color?.let { colorName ->
						s.fontColor = colors[colorName] ?: s.fontColor
					}

					// A multiplier of this style's font size: size 14 and letter_spacing 0.1 give
					// 1.4; without a font size, nothing changes.
					v.letter_spacing?.let { lp ->
						s.fontSize?.let {
							s.letterSpacing = it.toFloat() * lp.toFloat()
						}
					}

					v.line_spacing?.let { lp ->
						s.fontSize?.let {
							s.lineSpacing = it.toFloat() * lp.toFloat()
						}
					}

					// Unlike color, an unknown bg_color or border_color name sets null.
					v.bg_color?.let { bgcolor ->
						s.backgroundColor = colors[bgcolor]
					}
					v.bg_opacity?.let { bgopacity ->
						s.backgroundOpacity = bgopacity.toInt()
					}
					v.border_color?.let { bgcolor ->
						s.borderColor = colors[bgcolor]
					}
					v.border_opacity?.let { borderopacity ->
						s.borderOpacity = borderopacity.toInt()
					}

					styles[k] = s
				}
			}
		}
	}


	fun getColor(colorId: String): Int? {
		return colors[colorId]
	}

	fun getFont(fontId: String): Typeface? {
		return fonts[fontId]
	}

	fun getStyle(styleId: String): MooStyle? {
		return styles[styleId].let {
			if (it == null) {
				MooLog.d("MooTheme", "'$styleId' is missing")
			}

			it
		}
	}
}
