/*
 * Wraps one raw menu configuration map as a typed entry, reading its event, image key, label key
 * and root flag once at construction; the type marks it as a category header or a plain item.
 */
package com.melralor.menu.templates.drawertemplate

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooEvent

data class MenuItem(val map : Map<String, Any>, val type: Type) : MooEntity {

    val event: MooEvent?
    val imageKey: String?
    val labelKey: String?
    val isRoot: Boolean

    init {
        val value = map["event"]
        // A map becomes a structured event and a string a named one; any other value, or a missing
        // key, leaves the entry without an event.
        event = when (value) {
            is Map<*, *> -> MooEvent(value as Map<String, String>)
            is String -> MooEvent(value)
            else -> null
        }
        imageKey = map["imageKey"] as? String
        labelKey = map["labelKey"] as? String
        // A missing or non-Boolean isRoot defaults to true.
        isRoot = map["isRoot"] as? Boolean ?: true
    }

    enum class Type
    {
        CATEGORY,
        ITEM
    }
}
