/*
 * Holds one serializable settings record: column header keys, start and end times kept as strings,
 * separators, and row headers.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Only separators and rowHeaders may be null; every other field must always hold a value.
 */
@Serializable
data class Configuration(
    val columnsHeaderKeys: List<ColumnsHeaderKeys>,
    val startTime : String,
    val endTime : String,
    val separators : List<String>?,
    val rowHeaderType : String,
    val rowHeaders : List<Header>?
) : MooEntity
