/*
 * Serializable payload pairing a reassignable, non-null event list with an optional filter data
 * value that is fixed at construction.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.ui.components.filter.FilterData
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    var eventList: List<EventList>,
    val filterData: FilterData?
) : MooEntity
