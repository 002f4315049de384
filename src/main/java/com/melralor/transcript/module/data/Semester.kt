/*
 * Serializable model of one semester, with an optional subtitle and its subjects, stored as a
 * MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Semester(
    val semester: String,
    val semesterSubtitle: String?,
    val subjects: List<Subject>
) : MooEntity
