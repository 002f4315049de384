/*
 * Holds one program enrollment record, linking campus, school and program identifiers with term,
 * status and credit values, decodable through kotlinx.serialization and typed as a MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent when decoding, but every other field, including
 * programContext, must be present or decoding fails; credits and gpa stay strings.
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
    val programContext: ProgramContextData
) : MooEntity
