/*
 * Wraps a language configuration map, indexing each entry of its "languages" list by its code.
 */
package com.melralor.core.implementations

@Suppress("UNCHECKED_CAST")
data class MooLanguage(val map: Map<String, Any>) {

    /**
     * Map delegation throws NoSuchElementException on access if "default" is missing.
     */
    val default: String by map

    var languages: MutableMap<String, Language> = HashMap()

    init {
        (map.getValue("languages") as ArrayList<MutableMap<String, Any>>).forEach {
            languages[it["code"].toString()] = Language(it["code"].toString(), it)
        }
    }
}
