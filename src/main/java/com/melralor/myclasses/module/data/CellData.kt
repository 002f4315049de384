/*
 * Serializable entity for a cell with string start and end dates, an integer diff and a row label.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class CellData(val startDate: String, val endDate: String, val diff: Int, val rowlabel:String):MooEntity
