/*
 * A serializable entity that carries a list of ProgramData entries.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity

import kotlinx.serialization.Serializable

@Serializable
data class TranscriptData(
    val programs: List<ProgramData>,
) : MooEntity
