/*
 * Copies both maps into a new LinkedHashMap, and the argument's values win on duplicate keys.
 */
package com.melralor.core.utils

fun <K, V> Map<K, V>.merge(map: Map<K, V>): Map<K, V> {
    return LinkedHashMap<K, V>().apply {
        putAll(this@merge)
        putAll(map)
    }
}
