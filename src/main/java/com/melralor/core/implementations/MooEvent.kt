/*
 * A serializable event backed by a string map; the secondary constructor builds that map from a
 * module id and an optional event id.
 */
package com.melralor.core.implementations

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MooEvent(val map: Map<String, String>) : MooEntity {
    companion object {
        const val DEFAULT_EVENT_ID = "show"
    }

    constructor(moduleId: String, eventId: String = DEFAULT_EVENT_ID) : this(
        mapOf(
            "eventId" to eventId,
            "moduleId" to moduleId
        )
    )

    /**
     * getValue throws NoSuchElementException when the map lacks moduleId.
     */
    val moduleId = map.getValue("moduleId")
    /**
     * Without eventId, the widgetId entry is used, then "show".
     */
    val eventId = map.get("eventId") ?: map.get("widgetId") ?: DEFAULT_EVENT_ID
}
