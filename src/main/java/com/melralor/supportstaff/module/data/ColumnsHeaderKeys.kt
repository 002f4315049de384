/*
 * Pairs a serializable header label with an integer value that may be null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ColumnsHeaderKeys(
    val label: String,
    val value: Int?
) : MooEntity
