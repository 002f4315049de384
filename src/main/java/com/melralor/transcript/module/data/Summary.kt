/*
 * Carries an optional info and GPA text plus a non-null list of summary entries, as a serializable
 * MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * The GPA is kept as nullable text rather than a number.
 */
@Serializable
data class Summary(
    val info: Info?,
    val gpa: String?,
    val summaryInfo: List<SummaryInfo>
) : MooEntity
