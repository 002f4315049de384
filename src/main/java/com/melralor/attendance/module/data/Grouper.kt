/*
 * Immutable serializable MooEntity with a required title, plus a label and color that may be null.
 */
package com.melralor.attendance.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Grouper(
    val title: String,
    val optionalLabel: String?,
    val color: String?,
) : MooEntity
