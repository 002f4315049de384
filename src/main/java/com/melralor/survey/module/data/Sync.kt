/*
 * Serializable MooEntity reporting a sync status, timestamp and new answers.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * message may be omitted from input, as it defaults to null; every other field is required.
 */
@Serializable
data class Sync(
    val status: SyncStatus,
    val timestampLastUpdate: Int,
    val message: String? = null,
    val newAnswers: List<NewAnswer>
) : MooEntity
