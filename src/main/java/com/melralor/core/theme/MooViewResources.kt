/*
 * Resolves strings, images, styles and a module name for a view, and picks the lookup scope from
 * which identifiers are set. A blank moduleId uses the global MooResources lookups. A set moduleId
 * with a blank templateId uses module scope, and setting both adds template scope. The theme is
 * built once, on first use, and serves every style lookup.
 */
package com.melralor.core.theme

import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooTheme
import java.io.Serializable

class MooViewResources (
    val moduleId: String,
    val templateId: String,
    val templateKey: String? = null
) : Serializable{

    /**
     * Leaves templateId blank, so lookups stay at module scope.
     */
    constructor(moduleId: String) : this(moduleId, "", null)

    /**
     * With every identifier blank, all lookups use the global scope and getModuleName returns an
     * empty string.
     */
    constructor() : this("", "", null)

    /**
     * A blank moduleId yields a default MooTheme; otherwise the theme gets both identifiers, even
     * a blank templateId.
     */
    val theme: MooTheme by lazy {
        if (moduleId.isBlank()) {
            MooTheme()
        } else {
            MooTheme(
                moduleId = moduleId,
                templateId = templateId
            )
        }
    }

    fun getString(key: String): String {
        return if (moduleId.isBlank()) {
            MooResources.getMooString(key)
        } else {
            if (templateId.isBlank()) {
                MooResources.getMooString(
                    moduleId = moduleId,
                    stringKey = key
                )
            } else {
                MooResources.getMooString(
                    moduleId = moduleId,
                    templateId = templateId,
                    stringKey = key
                )
            }
        }
    }

    fun getImage(key: String): Int {
        return if (moduleId.isBlank()) {
            MooResources.getMooImage(key)
        } else {
            if (templateId.isBlank()) {
                MooResources.getMooImage(
                    moduleId = moduleId,
                    imageKey = key
                )
            } else {
                MooResources.getMooImage(
                    moduleId = moduleId,
                    templateId = templateId,
                    imageKey = key
                )
            }
        }
    }

    fun getStyle(key: String): MooStyle? {
        return theme.getStyle(key)
    }

    fun getModuleName(): String {
        return if (moduleId.isBlank()) {
            ""
        } else {
            MooResources.getMooModuleName(
                moduleId = moduleId
            )
        }
    }
}
