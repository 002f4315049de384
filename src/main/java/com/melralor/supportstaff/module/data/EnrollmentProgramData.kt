/*
 * Serializable MooEntity record with mutable name and term strings, both required.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentProgramData(
    var name: String,
    var term: String
) : MooEntity
