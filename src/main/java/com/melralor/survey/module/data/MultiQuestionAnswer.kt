/*
 * Bundles a list of SubQuestionAnswer values into one serializable MooEntity.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MultiQuestionAnswer(val answer: List<SubQuestionAnswer>) : MooEntity
