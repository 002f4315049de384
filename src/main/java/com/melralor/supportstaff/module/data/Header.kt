/*
 * Serializable MooEntity record pairing required startTime and endTime strings with a nullable
 * label.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Header (
    val startTime: String,
    val endTime: String,
    val label: String?
) : MooEntity
