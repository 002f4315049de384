/*
 * Serializable start and end times, kept as unparsed strings, with a nullable label.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val startTime: String,
    val endTime: String,
    val label: String?
): MooEntity
