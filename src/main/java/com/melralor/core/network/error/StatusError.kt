/*
 * Models server error payloads as a sealed hierarchy grouped by status category. Each category's
 * companion implements ErrorStructure, mapping a subtype name to the kotlinx serializer of a
 * concrete payload class, so callers pick a serializer before decoding the body. Unknown names
 * yield null, except under ServiceUnavailable.
 */
package com.melralor.core.network.error

import com.melralor.core.utils.enum_.toEnumValueOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

sealed class StatusError {
    sealed class ServiceUnavailable : StatusError() {
        companion object : ErrorStructure {
            /**
             * The type argument is ignored, so every name, known or not, resolves to Maintenance.
             */
            override fun getSerializer(type: String): KSerializer<*> = Maintenance.serializer()
        }

        @Serializable
        class Maintenance : ServiceUnavailable()
    }

    sealed class Unauthorized : StatusError() {
        enum class Type {
            FORCELOGOUT, THIRDPARTYLOGIN,
        }

        companion object : ErrorStructure {
            /**
             * Names that give no Type constant fall to the else branch and return null.
             */
            override fun getSerializer(type: String): KSerializer<*>? = when (type.toEnumValueOrNull<Type>()) {
                Type.FORCELOGOUT -> ForceLogout.serializer()
                Type.THIRDPARTYLOGIN -> ThirdPartyLogin.serializer()
                else -> null
            }
        }

        @Serializable
        class ForceLogout : Unauthorized()

        @Serializable
        class ThirdPartyLogin(
            val url: String,
        ) : Unauthorized()
    }

    sealed class Forbidden : StatusError() {
        enum class Type {
            BLOCKED,
        }

        companion object : ErrorStructure {
            override fun getSerializer(type: String): KSerializer<*>? = when (type.toEnumValueOrNull<Type>()) {
                Type.BLOCKED -> Blocked.serializer()
                else -> null
            }
        }

        /**
         * Only message, shortMessage and urlMode are required when decoding; url and
         * urlActionLabel default to null when absent.
         */
        @Serializable
        class Blocked(
            val message: String,
            val shortMessage: String,
            val urlMode: UrlMode,
            val url: String? = null,
            val urlActionLabel: String? = null
        ) : Forbidden()
    }

    /**
     * Decoded by constant name, so payload values must match these names exactly.
     */
    enum class UrlMode {
        NONE,
        NAVIGATION,
        EXTERNAL_BROWSER,
        INTERNAL_BROWSER,
    }

    // Resolves the serializer for an error subtype name; null when the name is unknown.
    interface ErrorStructure {
        fun getSerializer(type: String): KSerializer<*>?

    }
}
