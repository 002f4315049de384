/*
 * Serializable nested lists of CellData; inner lists may differ in length.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MatrixBluePrint(
    val bluePrint: List<List<CellData>>
): MooEntity
