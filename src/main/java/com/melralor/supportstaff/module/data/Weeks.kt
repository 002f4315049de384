/*
 * Serializable MooEntity of week strings in which only currentWeek cannot be null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Weeks (
    val previousWeek: String?,
    val currentWeek: String,
    val nextWeek: String?,
    val week: String?
): MooEntity
