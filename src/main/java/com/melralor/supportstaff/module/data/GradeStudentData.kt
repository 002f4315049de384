/*
 * Serializable wrapper holding GradeStudent entries in studentList, which has no default and so
 * must be present when decoding.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class GradeStudentData(
    val studentList: List<GradeStudent>,
) : MooEntity
