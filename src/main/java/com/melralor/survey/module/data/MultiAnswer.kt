/*
 * A serializable answer that holds a list of strings.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class MultiAnswer(val answer: List<String>): MooEntity
