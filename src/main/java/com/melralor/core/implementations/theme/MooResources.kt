/*
 * Resolves fonts, colors and the IDs or values of strings, images and raw files from names, looked
 * up in the application's own package through the application context. The Moo lookups build
 * candidate names from the current session role's configuration joined by a double underscore, a
 * module id and a template id. They try the most specific name first. Strings and images then
 * repeat the whole chain without the role prefix, and a miss is logged and yields "KEY_" plus the
 * key for strings or 0 for IDs. When the string saturation build flag is true, every string lookup
 * instead returns one saturation resource for the current locale's language.
 */
package com.melralor.core.implementations.theme

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooLog
import com.melralor.core.utils.getLocale

class MooResources {
    companion object {
        const val TAG = "MooResources"

        /**
         * The name is lowercased before lookup, and getIdentifier returns 0 when no raw resource
         * of that name exists, so callers must test for 0.
         */
        fun getRaw(rawName: String): Int =
            AndroidApplication.applicationContext().resources.getIdentifier(rawName.lowercase(), "raw", AndroidApplication.applicationContext().packageName)

        /**
         * The name is lowercased the same way as in getRaw, and a missing drawable yields 0 rather
         * than an exception.
         */
        fun getImage(imageName: String): Int =
            AndroidApplication.applicationContext().resources.getIdentifier(imageName.lowercase(), "drawable", AndroidApplication.applicationContext().packageName)

        /**
         * Reads assets/fonts/<fontName>.ttf. A missing asset makes createFromAsset throw a
         * RuntimeException, which is logged and turned into null.
         */
        fun getFont(fontName: String): Typeface? {
            return try {
                Typeface.createFromAsset(AndroidApplication.applicationContext().assets, "fonts/$fontName" + ".ttf")
            } catch (e: RuntimeException) {
                MooLog.d(TAG, "Font asset not found: '$fontName'")
                null
            }
        }

        /**
         * This is the user's text scaling factor from the current configuration, for example 1.0
         * at the default size.
         */
        fun getFontScale() = AndroidApplication.applicationContext().resources.configuration.fontScale

        // Resolves a color string to a Color Int, inverting the RGB part when color inversion is enabled
        fun getColor(color: String): Int {
            return try {
                val hexColorValue = Color.parseColor(color)
                // Only the RGB bits are flipped and alpha is kept. For example, 0x80FF0000 inverts
                // to 0x7F00FFFF, masking gives 0x0000FFFF, and OR with alpha 0x80000000 gives
                // 0x8000FFFF.
                if (BuildConfig.COLOR_INVERTION == true)
                    (hexColorValue.inv() and 0xFFFFFF) or (hexColorValue and 0xFF000000.toInt())
                else
                    Color.parseColor(color)
            } catch (e: Exception) {
                MooLog.d(TAG, " '$color' is not valid RGB")
                // parseColor throws for malformed or unknown strings. The fallback is plain white,
                // and it is returned without inversion even when inversion is on.
                Color.WHITE
            }
        }

        // Resolves a string resource name to its resource ID
        fun getStringResId(stringName: String): Int =
            AndroidApplication.applicationContext().resources.getIdentifier(stringName, "string", AndroidApplication.applicationContext().applicationContext.packageName)

        // Resolves a string resource name to its value
        fun getString(stringName: String): String =
            AndroidApplication.applicationContext().run {
                // A missing name gives ID 0, and getString(0) throws Resources.NotFoundException,
                // which getStringOrNull relies on.
                getString(resources.getIdentifier(stringName, "string", applicationContext.packageName))
            }

        /**
         * Only a not-found error becomes null; any other exception still propagates to the caller.
         */
        fun getStringOrNull(stringName: String): String? {
            return try {
                getString(stringName)
            } catch (e: Resources.NotFoundException) {
                null
            }
        }

        /**
         * If no string resource is named after the module id, the id itself is shown.
         */
        fun getMooModuleName(moduleId: String): String = getStringOrNull(moduleId) ?: moduleId

        // Looks up the key prefixed with the current role's configuration first, then without the prefix
        @JvmOverloads
        fun getMooString(stringKey: String, useConfiguration: Boolean = true): String {
            // For example, with role configuration c this builds "c__", so key "title" is first
            // looked up as "c__title".
            val configuration = if (useConfiguration) ("${MooApplication.sessionManager.currentRole.configuration}__") else ""
            if (BuildConfig.STRING_SATURATION == true) {
                // The key is ignored entirely, and an empty string is returned if the saturation
                // resource is missing.
                return getStringOrNull("saturation_${AndroidApplication.applicationContext().getLocale().language}") ?: ""
            }
            // The retry passes useConfiguration false, so recursion goes at most one level deep
            // before the "KEY_" fallback.
            return getStringOrNull(configuration + stringKey)
                ?: if (useConfiguration) getMooString(stringKey, false)
                else {
                    MooLog.d(TAG, "String resource not found for key '$stringKey'")
                    "KEY_$stringKey"
                }
        }

        @JvmOverloads
        fun getMooString(moduleId: String, stringKey: String, useConfiguration: Boolean = true): String {
            val configuration = if (useConfiguration) ("${MooApplication.sessionManager.currentRole.configuration}__") else ""
            if (BuildConfig.STRING_SATURATION == true) {
                return getStringOrNull("saturation_${AndroidApplication.applicationContext().getLocale().language}") ?: ""
            }
            // For module m, key k and configuration c, the lookup order is c__m_k, c__k, m_k, k,
            // and then "KEY_k".
            return getStringOrNull(configuration + moduleId + "_" + stringKey) ?: getStringOrNull(configuration + stringKey)
            ?: if (useConfiguration) {
                getMooString(moduleId, stringKey, false)
            } else {
                MooLog.d(TAG, "String resource not found for key '$stringKey' (moduleId: '$moduleId')")
                "KEY_$stringKey"
            }
        }

        @JvmOverloads
        fun getMooString(moduleId: String, templateId: String, stringKey: String, useConfiguration: Boolean = true): String {
            val configuration = if (useConfiguration) ("${MooApplication.sessionManager.currentRole.configuration}__") else ""
            if (BuildConfig.STRING_SATURATION == true) {
                // Unlike the two shorter overloads, a missing saturation resource here yields
                // "KEY_" plus the key instead of an empty string.
                return getStringOrNull("saturation_${AndroidApplication.applicationContext().getLocale().language}") ?: ("KEY_$stringKey")
            }

            // The names are tried from template-specific, to module-specific, to plain key. Each
            // stage only runs if the one before returned null.
            return getStringOrNull("$configuration${moduleId}_${templateId}_$stringKey") ?: getStringOrNull("$configuration${moduleId}_$stringKey")
            ?: getStringOrNull("$configuration$stringKey")
            ?: if (useConfiguration) {
                getMooString(moduleId, templateId, stringKey, false)
            } else {
                MooLog.d(TAG, "String resource not found for key '$stringKey' (moduleId: '$moduleId', templateId: '$templateId')")
                "KEY_$stringKey"
            }
        }

        @JvmOverloads
        fun getMooImage(imageKey: String, useConfiguration: Boolean = true): Int {
            val configuration = if (useConfiguration) ("${MooApplication.sessionManager.currentRole.configuration}__") else ""
            val moduleDrawableResId = getImage("$configuration$imageKey")
            // Any positive ID wins, and 0 from getIdentifier means the drawable was not found.
            return if (moduleDrawableResId > 0) moduleDrawableResId
            else {
                // The unprefixed pass is the last attempt; it logs and returns 0 itself rather
                // than recursing again.
                if (useConfiguration) getMooImage(imageKey, false)
                else {
                    if (moduleDrawableResId == 0) MooLog.d(TAG, "Image resource not found for key '$imageKey'")
                    moduleDrawableResId
                }
            }
        }

        @JvmOverloads
        fun getMooImage(moduleId: String, imageKey: String, useConfiguration: Boolean = true): Int {
            val configuration = if (useConfiguration) ("${MooApplication.sessionManager.currentRole.configuration}__") else ""
            val moduleDrawableResId = getImage("$configuration${moduleId}_$imageKey")
            // The plain key is only tried when the module-specific name found nothing.
            val commonDrawableResId = if (moduleDrawableResId > 0) moduleDrawableResId else getImage("$configuration$imageKey")
            return if (commonDrawableResId > 0) commonDrawableResId
            else {
                if (useConfiguration) getMooImage(moduleId, imageKey, false)
                else {
                    if (commonDrawableResId == 0) MooLog.d(TAG, "Image resource not found for key '$imageKey' (moduleId: '$moduleId')")
                    commonDrawableResId
                }
            }
        }

        @JvmOverloads
        fun getMooImage(moduleId: String, templateId: String, imageKey: String, useConfiguration: Boolean = true): Int {
            val configuration = if (useConfiguration) ("${MooApplication.sessionManager.currentRole.configuration}__") else ""

            val moduleTemplateDrawableResId =
                getImage("$configuration${moduleId}_${templateId}_$imageKey")
            // Each stage is consulted only if the previous one produced no positive ID. With
            // configuration c, the order is c__m_t_k, c__m_k, c__k, and then the same three names
            // without the prefix.
            val moduleDrawableResId = if (moduleTemplateDrawableResId > 0) moduleTemplateDrawableResId else getImage("$configuration${moduleId}_$imageKey")
            val commonDrawableResId = if (moduleDrawableResId > 0) moduleDrawableResId else getImage("$configuration$imageKey")
            return if (commonDrawableResId > 0) commonDrawableResId
            else {
                if (useConfiguration) getMooImage(moduleId, templateId, imageKey, false)
                else {
                    if (commonDrawableResId == 0) MooLog.d(TAG, "Image resource not found for key '$imageKey' (moduleId: '$moduleId', templateId: '$templateId')")
                    commonDrawableResId
                }
            }
        }

        fun getMooRaw(moduleId: String, templateId: String, rawKey: String): Int {
            // Raw lookups never use the role configuration prefix.
            val moduleTemplateRawResId = getRaw("${moduleId}_${templateId}_$rawKey")
            // The module-and-template name takes precedence, and the module-only name is looked up
            // only when it is missing.
            val moduleRawResId = if (moduleTemplateRawResId > 0)
                moduleTemplateRawResId
            else
                getRaw(moduleId + "_" + rawKey)
            return if (moduleRawResId > 0)
                moduleRawResId
            else {
                // The plain key is the final candidate, and its ID, which may be 0, is returned as
                // is after logging a miss.
                getRaw(rawKey).run {
                    if (this == 0) MooLog.d(TAG, "Raw resource not found for key '$rawKey' (moduleId: '$moduleId', templateId: '$templateId')")
                    this
                }
            }
        }
    }
}
