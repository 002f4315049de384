/*
 * Holds a formula, a final grade component and a component list as a serializable MooEntity, and
 * any of the three may be null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradesDetail(
    val formula: String?,
    val finalGrade: GradeComponent?,
    val list: List<Component>?
) : MooEntity
