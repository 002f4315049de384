/*
 * Serializable student record with a required token, grade and name, plus optional email and
 * image.
 */
package com.melralor.grades.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Student(
    val email: String? = null,
    val userToken: String,
    val grade: Grade,
    val image: String? = null,
    val name: String
) : MooEntity
