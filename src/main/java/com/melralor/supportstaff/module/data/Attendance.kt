/*
 * Serializable attendance entry: a required value, optional color and key label, and extension
 * defaulting to empty.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Attendance(
    val value: String,
    val color: String?,
    val keyLabel: String?,
    val extension: String? = ""
) : MooEntity
