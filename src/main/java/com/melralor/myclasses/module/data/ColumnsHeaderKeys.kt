/*
 * Pairs a column header label with an optional integer value, serializable as a MooEntity.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ColumnsHeaderKeys(
    val label: String,
    val value: Int?
) : MooEntity
