/*
 * Serializable MooEntity with StatisticsItem rows and a total, like Statistics but without
 * attendees.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class StatisticsDetail(
    val list: List<StatisticsItem>,
    val total: Int
) : MooEntity
