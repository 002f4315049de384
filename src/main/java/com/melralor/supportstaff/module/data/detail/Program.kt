/*
 * Models one enrollment in a program, with campus, school, term, status, credit and GPA values all
 * kept as strings, and is serializable through kotlinx.serialization.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding; any other missing field makes
 * kotlinx.serialization decoding fail.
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
) : MooEntity
