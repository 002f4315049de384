/*
 * Holds surveys together with their categories as one serializable MooEntity payload.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import kotlinx.serialization.Serializable

@Serializable
data class SurveyList(
    val list: List<Survey>,
    val categories: List<SurveyCategory>
) : MooEntity
