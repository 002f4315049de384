/*
 * Serializable id-and-name pair for one survey category, usable as a MooEntity.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SurveyCategory(
    val id: String,
    val name: String
) : MooEntity
