package com.melralor.core.implementations.theme

import android.graphics.Typeface
import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooLog
import java.io.Serializable

/**
 * Resolves styles, colors and fonts for a module and an optional template.
 *
 * A style is looked up with the current role configuration prefix first, by
 * `module_template_styleId`, then `module_styleId`, then `styleId`; when nothing is
 * found, the same lookup is repeated without the configuration prefix.
 */
class MooTheme : Serializable {
    var template: String? = null

    var module: String? = null

    var context: BaseContext? = null

    constructor()

    constructor(moduleId: String?, templateId: String?, context: BaseContext?) {
        this.module = moduleId
        this.template = templateId
        this.context = context
    }

    constructor(moduleId: String, templateId: String?) : this(moduleId, templateId, null)

    constructor(moduleId: String) : this(moduleId, null)

    fun getColor(colorId: String): Int? {
        return MooThemeManager.colors[colorId]
    }

    fun getFont(fontId: String): Typeface? {
        return MooThemeManager.fonts[fontId]
    }

    @Deprecated("Use getStyle() instead", ReplaceWith("getStyle(styleId)"))
    fun getStyle1(styleId: String): MooStyle? {
        return getStyle(styleId)
    }

    @JvmOverloads
    fun getStyle(styleId: String, useConfiguration: Boolean = true): MooStyle? {
        val configuration: String = if (useConfiguration) {
            val config =
                MooApplication.sessionManager.currentRole.configuration
            // e.g. configuration "student" gives the prefix "student__".
            String.format("%s__", config)
        } else {
            ""
        }
        // A null module or template is concatenated as "null", e.g. "null_null_title", which
        // normally matches no key.
        var style = MooThemeManager
            .styles[configuration + module + "_" + template + "_" + styleId]
        if (style == null) {
            style = MooThemeManager.styles[configuration + module + "_" + styleId]
            if (style == null) {
                style = MooThemeManager.styles[configuration + styleId]
            }
        }
        // The retry passes false, so there is at most one fallback pass, this time without the
        // prefix.
        if (style == null && useConfiguration) {
            return getStyle(styleId, false)
        }
        if (style == null) {
            // Logged only after both the prefixed and unprefixed lookups fail.
            MooLog.d("MooTheme", "'$styleId' is missing")
        }
        return style
    }
}
