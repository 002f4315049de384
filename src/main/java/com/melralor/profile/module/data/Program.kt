/*
 * Holds one enrollment record as campus, school and program fields, all kept as strings, including
 * credits, semesters and gpa, so any numeric use must parse them; it is serializable and is typed
 * as a MooEntity.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default kotlinx.serialization settings every key must
 * be present when decoding, though the nullable ones may carry null.
 */
@Serializable
data class Program(
    val enrollmentId: String,
    val campusId: String,
    val campusName: String,
    val schoolId: String,
    val schoolName: String?,
    val programId: String,
    val programName: String,
    val level: String?,
    val programCreationTerm: String?,
    val programCurrentTerm: String?,
    val status: String?,
    val programType: String,
    val enrollmentTerm: String,
    val semesters: String,
    val totalCredits: String?,
    val earnedCredits: String?,
    val extracurricularCredits: String?,
    val gpa: String,
    val modality: String?,
    val mooProgramToken: String
): MooEntity
