/*
 * Serializable MooEntity wrapping a reassignable list of SubjectGrade records.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubjectGradeList(
    var list: List<SubjectGrade>
) : MooEntity
