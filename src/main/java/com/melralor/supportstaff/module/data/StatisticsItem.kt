/*
 * Serializable record of an integer value with an optional color and key label.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class StatisticsItem(
    val value: Int,
    val color: String?,
    val keyLabel: String?
): MooEntity
