/*
 * Holds a final grade that may be null and a student list that is required, as a serializable
 * MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradeStudentData(
    val finalGrade: FinalGrade?,
    val studentList: List<GradeStudent>
) : MooEntity
