/*
 * Serializable MooEntity pairing an immutable id with its message string.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class ErrorItem(
    val id: String,
    val message: String
) : MooEntity
