/*
 * Turns the currently selected theme from ConfigurationManager into lookup maps of colors,
 * typefaces, float sizes and built MooStyle objects. build runs once when the object is first
 * accessed and can be called again; it empties all four maps first, so a missing theme leaves them
 * empty. Colors, fonts and sizes are filled before styles because each style looks up its
 * references in those maps by key. Styles are then built in order of parent-chain depth so a child
 * can copy its parent's font family and font size. The get methods are plain map reads that return
 * null for unknown keys.
 */
package com.melralor.core.implementations.theme

import android.graphics.Typeface
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooLog

object MooThemeManager {

    val styles = mutableMapOf<String, MooStyle>()
    val fonts = mutableMapOf<String, Typeface>()
    val colors = mutableMapOf<String, Int?>()
    val sizes = mutableMapOf<String, Float>()

    /**
     * Null when no theme name is set or when the named theme is absent from the configured themes.
     */
    private val appTheme: MooThemeEntity?
        get() = ConfigurationManager.theme?.let { ConfigurationManager.themes?.get(it) }

    init {
        build()
    }

    fun build() {

        // Read once into a local so every section below uses the same theme and the null check
        // smart-casts it.
        val theme = appTheme

        styles.clear()
        fonts.clear()
        colors.clear()
        sizes.clear()

        if (theme == null) {
            return
        }

        for (item in theme.colors) {
            colors[item.key] = MooResources.getColor(item.value)
        }

        for (item in theme.fonts) {
            MooResources.getFont(item.value)?.let {
                fonts[item.key] = it
            }
        }

        for (item in theme.sizes) {
            // toFloat throws NumberFormatException on a non-numeric value, which ends the build
            // with the maps only partly filled.
            sizes[item.key] = item.value.toFloat()
        }

        if (theme.styles != null) {
            // Parents are built before the styles that reference them.
            val items = theme.styles.iterator().asSequence().toList()
            val byKey = items.associateBy { it.key }
            // Depth counts parent links, so C -> B -> A gives A 0, B 1 and C 2. The depth <=
            // items.size bound stops a cyclic chain from looping forever. sortedBy is stable, so
            // equal depths keep their source order.
            val ordered = items.sortedBy { entry ->
                var depth = 0
                var parent = entry.value.style
                while (parent != null && depth <= items.size) {
                    depth++
                    parent = byKey[parent]?.value?.style
                }
                depth
            }
            for (item in ordered) {
                if (styles.containsKey(item.key)) {
                    MooLog.d("MooTheme", "Style with key '${item.key}' duplicated.")
                }
                var parentFontSize: Float? = null
                var parentFontFamily: Typeface? = null
                // A parent missing from styles leaves both inherited values null.
                item.value.style?.let { style ->
                    if (styles.containsKey(style)) {
                        parentFontFamily = styles.getValue(style).fontFamily
                        parentFontSize = styles.getValue(style).fontSize
                    } else {
                        MooLog.d("MooTheme", "Style with key '${style}' is missing.")
                    }
                }
                styles[item.key] = MooStyle(
                    colorId = item.value.color?.let { colors[it] },
                    backgroundColorId = item.value.bg_color?.let { colors[it] },
                    borderColorId = item.value.border_color?.let { colors[it] },
                    fontId = item.value.font?.let { fonts[it] },
                    imgId = item.value.img?.let { MooResources.getImage(it) },
                    fontFamily = item.value.font_family?.let { fonts[it] }
                        ?: parentFontFamily ?: item.value.font?.let { fonts[it] },
                    fontSize = item.value.font_size?.let { sizes[it] } ?: parentFontSize,
                    fontColor = item.value.font_color?.let { colors[it] }
                        ?: item.value.color?.let { colors[it] },
                    fontVariant = item.value.font_variant,
                    textDecoration = item.value.text_decoration,
                    // Spacing is stored relative to the parent style's font size
                    letterSpacing = item.value.letter_spacing?.let {
                        // Letter_spacing 2 with a parent font size of 16 gives 0.125, and with no
                        // parent size the result is null.
                        parentFontSize?.let { size -> it.toFloat() / size.toFloat() }
                    },
                    lineSpacing = item.value.line_spacing?.let {
                        parentFontSize?.let { size -> it.toFloat() / size.toFloat() }
                    },
                    backgroundColor = item.value.background_color?.let { colors[it] }
                        ?: item.value.bg_color?.let { colors[it] },
                    backgroundOpacity =
                        (item.value.background_opacity ?: item.value.bg_opacity)?.toInt(),
                    borderColor = item.value.border_color?.let { colors[it] }
                        ?: item.value.border_color?.let { colors[it] },
                    borderOpacity = item.value.border_opacity?.toInt()
                )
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
        return styles[styleId]
    }

}
