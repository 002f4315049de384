/*
 * Serializable container pairing a list of questions with a server timestamp that may be null.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class QuestionList(
    val serverTimestamp: Int?,
    val list: List<Question>
): MooEntity
