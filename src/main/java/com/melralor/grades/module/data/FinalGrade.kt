/*
 * Serializable record pairing a required nested Grade with an optional title and optional
 * label-value text.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class FinalGrade(
    val gradeTitle: String?,
    val grade: Grade,
    val optionalTextLabel: String?,
    val optionalTextValue: String?
) : MooEntity
