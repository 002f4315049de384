/*
 * Serializable MooEntity holding one Grade, an optional title and two optional label-value text
 * pairs.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * isStudentList is the only mutable field and defaults to null when omitted.
 */
@Serializable
data class GradeComponent (
    val gradeTitle: String?,
    val grade: Grade,
    var isStudentList: Boolean? = null,
    val optionalTextLabel1: String?,
    val optionalTextValue1: String?,
    val optionalTextLabel2: String?,
    val optionalTextValue2: String?,
) : MooEntity
