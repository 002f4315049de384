/*
 * Serializable grade detail like SubjectGradesDetail but without the formula; both fields may be
 * null.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradesDetailByStudent(
    val finalGrade: GradeComponent?,
    val componentList: List<Component>?
) : MooEntity
