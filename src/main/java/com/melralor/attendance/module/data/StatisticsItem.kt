/*
 * Serializable entry pairing an integer value with an optional color string and an optional key
 * label.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class StatisticsItem (
  val value: Int,
  val color: String?,
  val keyLabel: String?
): MooEntity
