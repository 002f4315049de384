/*
 * Holds the mapped transcript as one serializable list of program entries.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class TranscriptData(
    val programs: List<ProgramData>
): MooEntity
