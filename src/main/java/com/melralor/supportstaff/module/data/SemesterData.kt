/*
 * Serializable wrapper holding a list of Semester entries as a MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SemesterData(
    val semesters: List<Semester>
) : MooEntity
