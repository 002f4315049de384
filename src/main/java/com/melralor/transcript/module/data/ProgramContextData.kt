/*
 * Serializable value holding a program's token, name and term, usable as a MooEntity.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProgramContextData(
    val mooProgramToken: String,
    val name: String,
    val term: String
): MooEntity
