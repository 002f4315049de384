/*
 * Serializable MooEntity holding a required Grade, plus a nullable title and optional label and
 * value text.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class FinalGrade(
    val gradeTitle: String?,
    val grade: Grade,
    val optionalTextLabel: String?,
    val optionalTextValue: String?
) : MooEntity
