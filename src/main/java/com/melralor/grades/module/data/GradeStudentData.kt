/*
 * Serializable MooEntity that wraps a list of Student records.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class GradeStudentData (
    val studentList: List<Student>,
) : MooEntity
