/*
 * Serializable entity grouping an enrollment's program, academic info, messages, subjects and
 * URLs.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * All fields but urls are var, so they can be reassigned.
 */
@Serializable
data class EnrollmentData(
    var program: EnrollmentProgramData,
    var academicInfo: List<AcademicInfo>,
    var messages: Array<String>,
    var subjects: List<Subjects>,
    val urls: Urls
) : MooEntity
