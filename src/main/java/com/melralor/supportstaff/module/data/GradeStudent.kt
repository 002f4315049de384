/*
 * Serializable entity pairing a student with a grade; email and image default to null when missing
 * from decoded input.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class GradeStudent(
    val email: String? = null,
    val userToken: String,
    val grade: Grade,
    val image: String? = null,
    val name: String,
) : MooEntity
