/*
 * Keeps one shared theme registry: build resolves a MooThemeEntity's strings into colors,
 * typefaces, float sizes and MooStyle objects, and the get methods read them back. Colors, fonts
 * and sizes are resolved before styles, so styles can refer to them. Styles are processed in the
 * styles map's iteration order, and a style can inherit only from one already built. Repeated
 * build calls add to and overwrite the maps without clearing them.
 */
package com.melralor.core.theme

import android.graphics.Typeface
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources

object MooThemeManager {
    /**
     * Evaluated once on first access; null when no theme name is configured or no theme has that
     * name.
     */
    val appTheme: com.melralor.core.implementations.theme.MooThemeEntity? by lazy {
        ConfigurationManager.theme?.let {
            ConfigurationManager.themes?.get(it)
        }
    }
    val colors: MutableMap<String, Int> = mutableMapOf()
    val fonts:  MutableMap<String, Typeface> = mutableMapOf()
    val sizes: MutableMap<String, Float> = mutableMapOf()
    val styles: MutableMap<String, MooStyle> = mutableMapOf()

    fun build(theme: MooThemeEntity) {
        theme.colors.forEach { (key, value) ->
            colors[key] = MooResources.getColor(value)
        }
        theme.fonts.forEach { (key, value) ->
            val font = MooResources.getFont(value)
            // Fonts MooResources cannot resolve are skipped, so getFont returns null for that key.
            if (font != null) {
                fonts[key] = font
            }
        }
        // Each size is parsed with toFloat, so "14" becomes 14f and a non-numeric string throws
        // and stops the build.
        theme.sizes.forEach { (key, value) ->
            sizes[key] = value.toFloat()
        }
        theme.styles?.forEach { (key, value) ->
            if (styles.containsKey(key)) {
                MooLog.w("MooTheme", "Style with key '$key' duplicated.")
            }
            var style = MooStyle()
            value.style?.let {
                if (styles.containsKey(it)) {
                    // Copy, so the overrides below leave the parent entry unchanged.
                    style = copyStyle(styles.getValue(it))
                } else {
                    MooLog.w("MooTheme", "Style with key '$it' is missing, are you declareted previously?")
                }
            }

            value.font?.let { style.fontId = fonts[it] }
            value.background_color?.let { style.backgroundColorId = colors[it] }
            value.font_color?.let { style.fontColor = colors[it] }
            // An unknown font_family name keeps the font already set.
            value.font_family?.let { style.fontFamily = fonts[it] ?: style.fontId }
            value.font_size?.let { style.fontSize = sizes[it] }
            value.color?.let { style.fontColor = colors[it] ?: style.fontColor }
            value.font_variant?.let { style.fontVariant = it }
            value.text_decoration?.let { style.textDecoration = it }
            // Spacing is stored relative to the font size: letter_spacing 2 with size 16 gives
            // 0.125. It is skipped when no size is set.
            value.letter_spacing?.let { spacing ->
                style.fontSize?.let { style.letterSpacing = spacing.toFloat() / it.toFloat() }
            }
            value.line_spacing?.let { spacing ->
                style.fontSize?.let { style.lineSpacing = spacing.toFloat() / it.toFloat() }
            }

            value.bg_color?.let { style.backgroundColor = colors[it] }
            value.bg_opacity?.let { style.backgroundOpacity = it.toInt() }
            value.border_color?.let { style.borderColor = colors[it] }
            value.border_opacity?.let { style.borderOpacity = it.toInt() }
            styles[key] = style
        }
    }
    internal fun copyStyle(parent: MooStyle): MooStyle = MooStyle().apply {
        fontId = parent.fontId
        backgroundColorId = parent.backgroundColorId
        fontColor = parent.fontColor
        fontFamily = parent.fontFamily
        fontSize = parent.fontSize
        fontVariant = parent.fontVariant
        textDecoration = parent.textDecoration
        backgroundColor = parent.backgroundColor
        backgroundOpacity = parent.backgroundOpacity
        borderColor = parent.borderColor
        letterSpacing = parent.letterSpacing
        lineSpacing = parent.lineSpacing
        borderOpacity = parent.borderOpacity
    }
    fun getColor(colorId: String): Int? = colors[colorId]
    fun getFont(fontId: String): Typeface? = fonts[fontId]
    fun getStyle(styleId: String): MooStyle? = styles[styleId]
}
