/*
 * Immutable serializable MooEntity that pairs a program name and term with its mooProgramToken.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProgramContext(
    val name: String,
    val term: String,
    val mooProgramToken: String
) : MooEntity
