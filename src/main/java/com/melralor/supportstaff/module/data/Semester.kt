/*
 * Groups a semester label, nullable subtitle and its Subject list into a serializable MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Semester(val semester: String,
                    val semesterSubtitle: String?,
                    val subjects: List<Subject>) : MooEntity
