/*
 * Serializable grade detail holding a formula string, a final grade and a component list, each of
 * which may be null.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradesDetail(
    val formula: String?,
    val finalGrade: GradeComponent?,
    val list: List<Component>?
) : MooEntity
