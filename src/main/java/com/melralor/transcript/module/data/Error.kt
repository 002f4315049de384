/*
 * Serializable entity carrying a single error message string.
 */
package com.melralor.transcript.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Error(val message: String): MooEntity
