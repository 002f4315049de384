/*
 * Serializable MooEntity record with a required title and nullable optionalLabel and color
 * strings.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Grouper(
    val title: String,
    val optionalLabel: String?,
    val color: String?
) : MooEntity
