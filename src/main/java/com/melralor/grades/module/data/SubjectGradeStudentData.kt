/*
 * Serializable MooEntity pairing a nullable FinalGrade with a list of Student entries; both
 * properties are read-only.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradeStudentData(
    val finalGrade: FinalGrade?,
    val studentList: List<Student>
) : MooEntity
