/*
 * Immutable value of eight plain string fields describing a career, its school, campus, director
 * and enrolling cycle, typed as a MooEntity.
 */
package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the encoded format.
 */
@Serializable
data class AcademicInformation (
    val careerId: String,
    val directorName: String,
    val campusName: String,
    val schoolId: String,
    val campusId: String,
    val enrollingCycle: String,
    val careerName: String,
    val schoolName: String,
): MooEntity
