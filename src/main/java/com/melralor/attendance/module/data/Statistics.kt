/*
 * Holds a list of statistics items with total and attendee counts, as a serializable MooEntity.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    val list: List<StatisticsItem>,
    val total: Int,
    val attendees: Int
) : MooEntity
