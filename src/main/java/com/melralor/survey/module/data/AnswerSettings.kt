/*
 * Groups answer options, sub-questions and optional limits into one record that
 * kotlinx.serialization can encode.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

/**
 * Omitted limits default to null; options and subQuestions must always be supplied.
 */
@Serializable
data class AnswerSettings(
    val options: List<Option>,
    val maxAnswers: Int? = null,
    val minAnswers: Int? = null,
    val subQuestions: List<SubQuestion>,
    val maxLength: Int? = null
) : MooEntity
