/*
 * Serializable entity pairing a required current week with optional previous, next and week
 * values.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Weeks(
    val previousWeek: String?,
    val currentWeek: String,
    val nextWeek: String?,
    val week: String?,

    ) : MooEntity
