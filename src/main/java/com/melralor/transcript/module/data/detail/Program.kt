/*
 * Holds one program enrollment record as a serializable value whose kotlinx.serialization codec is
 * generated from the constructor, so input may omit the nullable defaulted fields but must supply
 * every other field.
 */
package com.melralor.transcript.module.data.detail

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * All fields are Strings, so credits and GPA stay as text, and records are equal only when every
 * field matches.
 */
@Serializable
data class Program(
    val enrollmentId: String,
    val campusId: String,
    val campusName: String,
    val schoolId: String,
    val schoolName: String,
    val programId: String,
    val programName: String,
    val level: String,
    val programCreationTerm: String? = null,
    val programCurrentTerm: String? = null,
    val status: String,
    val programType: String,
    val enrollmentTerm: String,
    val semesters: String? = null,
    val totalCredits: String? = null,
    val earnedCredits: String? = null,
    val extracurricularCredits: String? = null,
    val gpa: String? = null,
    val mooProgramToken: String,
    val name: String,
    val term: String,
): MooEntity
