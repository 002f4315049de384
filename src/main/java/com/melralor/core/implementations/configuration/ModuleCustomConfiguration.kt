/*
 * Turns a module's raw configuration map into typed sections. Template entries become
 * TemplateCustomConfiguration objects and communication event entries become MooEvent objects. The
 * custom section is passed through unchanged. Each section is null when its key is absent, so
 * callers must tell null apart from an empty map.
 */
package com.melralor.core.implementations.configuration

import com.melralor.core.implementations.MooEvent
import java.io.Serializable

data class ModuleCustomConfiguration(
    val id: String,
    val map: Map<String, Any?>
) : Serializable {

    val templates: Map<String, TemplateCustomConfiguration>?
    val events: Map<String, MooEvent>?
    val custom: Map<String, Any?>?

    init {
        templates = when {
            map.containsKey("templates") -> mutableMapOf<String, TemplateCustomConfiguration>().apply {
                // The cast is unchecked, so a templates value of any other shape throws
                // ClassCastException during construction.
                for (entry in map.getValue("templates") as Map<String, MutableMap<String, Any?>>) {
                    // Missing keys read as null instead of throwing in the delegated properties
                    put(entry.key, TemplateCustomConfiguration(entry.key, entry.value.withDefault { null }))
                }
            }
            else -> null
        }

        events = when {
            map.containsKey("communicationEvents") -> mutableMapOf<String, MooEvent>().apply {
                for (entry in map.getValue("communicationEvents") as Map<String, Map<String, String>>) {
                    put(entry.key, MooEvent(entry.value))
                }
            }
            else -> null
        }

        // No containsKey check is needed here because the plain lookup already yields null for an
        // absent key.
        custom = map["custom"] as Map<String, Any?>?
    }

}
