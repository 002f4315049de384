/*
 * Groups a Program with its Summary and SemesterData into one serializable MooEntity value.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProgramData(
    val program: Program,
    val summary: Summary,
    val semesters: SemesterData
) : MooEntity
