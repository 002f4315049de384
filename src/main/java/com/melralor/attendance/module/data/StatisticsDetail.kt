package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Represents the statistics details
 */
@Serializable
data class StatisticsDetail(
    val list: List<StatisticsItem>,
    val total: Int,
    val moreDetails: MoreDetails?
) : MooEntity
