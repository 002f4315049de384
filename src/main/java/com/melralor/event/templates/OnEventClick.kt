/*
 * Click callbacks for event items, subject items and filter categories (given by position), each a
 * no-op by default.
 */
package com.melralor.event.templates

import com.melralor.event.module.data.EventList

interface OnEventClick {
    fun onEventItemClickListener(data: EventList) = Unit
    fun onEventSubjectItemClickListener(data: EventList) = Unit
    fun onFilterCategoryClickListener(categoryPosition: Int) = Unit
}
