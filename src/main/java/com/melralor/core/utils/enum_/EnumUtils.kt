/*
 * Converts a nullable name to a constant of enum T. The match is exact and case-sensitive, and the
 * result is null when the name is null or unknown.
 */
package com.melralor.core.utils.enum_

inline fun <reified T : Enum<T>> String?.toEnumValueOrNull(): T? {
    return try {
        this?.run { enumValueOf<T>(this) }
    } catch (e: IllegalArgumentException) {
        null
    }
}

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String?): T? =
    try {
        name?.let { enumValueOf<T>(it) }
    } catch (throwable: IllegalArgumentException) {
        null
    }
