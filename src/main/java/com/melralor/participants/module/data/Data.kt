/*
 * Serializable holder pairing a filter label with an optional participant list.
 */
package com.melralor.participants.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * A null list is distinct from an empty one, so callers must check both.
 */
@Serializable
data class Data (
    val filteredBy: String,
    val list: List<ParticipantVO>?
): MooEntity
