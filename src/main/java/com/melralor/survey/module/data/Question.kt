package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Represents a single question in a survey with its configuration and state.
 *
 * This data class defines all aspects of a question including its type, validation rules,
 * dependencies, answer storage, and display settings.
 *
 * @property id Unique identifier for the question
 * @property qtype Type of the question
 * @property questionStatement The text of the question to be displayed
 * @property mandatory Whether the question must be answered
 * @property dependency Optional dependency configuration for conditional logic
 * @property answer The user's answer to this question
 * @property answerSettings Optional settings for the answer
 * @property isVisible Whether the question should be shown to the user
 * @property isSync Whether the question is in sync
 */
@Serializable
data class Question(
    val id: String,
    val qtype: QuestionType,
    val questionStatement: String,
    val mandatory: Boolean,
    val dependency: QuestionDependency? = null,
    var answer: Answer? = null,
    val answerSettings: AnswerSettings? = null,
    var isVisible: Boolean = true,
    var isSync: Boolean = true,
) : MooEntity
