/*
 * Immutable note whose date and time stay unparsed strings, serializable and typed as a MooEntity.
 */
package com.melralor.academicalarm.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class CommentData(
    val date: String,
    val note: String,
    val time: String
): MooEntity
