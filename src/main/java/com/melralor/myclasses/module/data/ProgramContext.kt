/*
 * Immutable serializable record holding a program's name, term and mooProgramToken; deserializing
 * fails if any of these strings is missing.
 */
package com.melralor.myclasses.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProgramContext(
    val name: String,
    val term: String,
    val mooProgramToken: String
) : MooEntity
