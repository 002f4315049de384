/*
 * Holds one grade with an optional title and up to two optional label/value text pairs,
 * serializable and typed as a MooEntity.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * isStudentList is the only mutable field and defaults to null, so it may be left out at
 * construction and set afterwards.
 */
@Serializable
data class GradeComponent(
    val gradeTitle: String?,
    val grade: Grade,
    var isStudentList: Boolean? = null,
    val optionalTextLabel1: String?,
    val optionalTextValue1: String?,
    val optionalTextLabel2: String?,
    val optionalTextValue2: String?
) : MooEntity {}
