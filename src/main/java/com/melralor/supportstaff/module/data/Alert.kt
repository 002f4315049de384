/*
 * Immutable serializable alert pairing a message with its date, kept as text.
 */
package com.melralor.supportstaff.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class Alert(
    val message: String,
    val date: String) : MooEntity
