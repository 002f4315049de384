/*
 * Serializable MooEntity record of two required strings, value and style, neither of which accepts
 * null.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class TranscriptGrade(
    val value: String,
    val style: String
) : MooEntity
