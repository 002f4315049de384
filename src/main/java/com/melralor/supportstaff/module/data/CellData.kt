/*
 * Serializable MooEntity record holding start and end dates as plain strings, an Int diff and a
 * rowlabel.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class CellData(
    val startDate: String,
    val endDate: String,
    val diff: Int,
    val rowlabel: String,
) : MooEntity
