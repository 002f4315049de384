/*
 * Pairs a sub-question id with its answer text; only the answer can be reassigned.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SubQuestionAnswer(
    val subQuestionId: String,
    var answer: String
) : MooEntity
