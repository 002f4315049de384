/*
 * Serializable entity pairing a grade value with its style, both strings.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Grade (
    val value: String,
    val style: String
): MooEntity
