/*
 * Serializable MooEntity that holds a list of SubjectGrade values; the list property can be
 * reassigned.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradeList(
    var list: List<SubjectGrade>
) : MooEntity
