/*
 * Serializable record of column header keys, start and end time strings, a row header type, and
 * nullable separator and row header lists.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    val columnsHeaderKeys: List<ColumnsHeaderKeys>,
    val startTime: String,
    val endTime: String,
    val separators: List<String>?,
    val rowHeaderType: String,
    val rowHeaders: List<Header>?,
) : MooEntity
