/*
 * Converts the filter list's DataFZ into DataF by copying each category's id, colour and name into
 * a new CategoryF, in the same order.
 */
package com.melralor.event.module.data

import com.melralor.core.utils.Mapper

class EventFilterDataMapper: Mapper<EventFilterListAPI.DataFZ, EventFilterListAPI.DataF>() {
    override fun mapFrom(from: EventFilterListAPI.DataFZ): EventFilterListAPI.DataF {
        val eventCategoriesList = mutableListOf<EventFilterListAPI.CategoryF>()
        // An empty eventCategories gives DataF an empty categories list. Categories are not
        // filtered or deduplicated.
        for (i in 0 until from.eventCategories.size) {
            eventCategoriesList.add(EventFilterListAPI.CategoryF(
                catId = from.eventCategories[i].catId,
                catColor = from.eventCategories[i].catColor,
                catName = from.eventCategories[i].catName
            ))
        }
        return EventFilterListAPI.DataF(
            categories = eventCategoriesList
        )
    }
}
