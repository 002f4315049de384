/*
 * Serializable bundle of a program, its summary and its semester data, usable as a MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProgramData(
    val program: Program,
    val summary: Summary,
    val semesters: SemesterData,
): MooEntity
