/*
 * Holds a program's token, name and term as one immutable, kotlinx-serializable MooEntity value.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProgramContextData(
    val mooProgramToken: String,
    val name: String,
    val term: String
) : MooEntity
