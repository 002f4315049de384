/*
 * A serializable answer record: the single value is @Contextual, so its serializer must be
 * registered at runtime, and both multi-answer lists start empty.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Answer(
    val timestamp: Int,
    @Contextual var answer: Any? = null,
    val multiAnswer: MutableList<String> = mutableListOf(),
    val multiQuestionAnswer: MutableList<SubQuestionAnswer> = mutableListOf()
) :
    MooEntity
