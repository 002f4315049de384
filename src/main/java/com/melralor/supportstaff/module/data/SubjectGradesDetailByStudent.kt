/*
 * Serializable MooEntity holding an optional final GradeComponent and an optional list of
 * Component entries.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradesDetailByStudent (
    val finalGrade: GradeComponent?,
    val componentList: List<Component>?
): MooEntity
