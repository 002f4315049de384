/*
 * Serializable CellData grid held as a list of rows; nothing makes the row lengths equal.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MatrixBluePrint(val bluePrint: List<List<CellData>>) : MooEntity
