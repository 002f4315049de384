/*
 * Serializable statistics payload holding StatisticsItem rows plus total and attendees counts,
 * typed as a MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    val list: List<StatisticsItem>,
    val total: Int,
    val attendees: Int
): MooEntity
