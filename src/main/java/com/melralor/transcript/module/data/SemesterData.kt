/*
 * Serializable wrapper holding a list of semesters, stored as a MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SemesterData(
    val semesters: List<Semester>
) : MooEntity
