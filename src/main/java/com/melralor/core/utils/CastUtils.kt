/*
 * Reified cast helpers. castTo and getAndCast throw on a type mismatch, and the OrNull variants
 * return null instead.
 */
package com.melralor.core.utils

inline fun <reified T : Any> Any.castTo(): T {
    return this as T
}

inline fun <reified T> Any.castOrNull(): T? = this as? T

inline fun <reified T> Map<String, Any>.getAndCast(key: String): T {
    return this[key] as T
}

inline fun <reified T> Map<String, Any>.getAndCastOrNull(key: String): T? {
    return this[key] as? T
}
