/*
 * Holds an id with its description as a MooEntity that kotlinx.serialization can encode and
 * decode.
 */
package com.melralor.profile.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Value(
    val id: String,
    val description: String
) : MooEntity
