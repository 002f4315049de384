/*
 * Holds one survey record that kotlinx.serialization can encode and decode, with dates kept as
 * plain strings, and marks it as a MooEntity.
 */
package com.melralor.survey.module.data

import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import kotlinx.serialization.Serializable

/**
 * Only userStatus, resultValidity and questionList can change after construction, and input
 * lacking questionList decodes to an empty list.
 */
@Serializable
data class Survey(
    val id: String,
    val name: String,
    val closeOn: String? = null,
    val publishedOn: String,
    val mandatory: Boolean,
    val answeredOn: String? = null,
    val category: SurveyCategory ,
    val description: String ,
    var userStatus: SurveyStatus,
    val percentCompleted: String? = null,
    val moreInformation: List<MoreInfo>,
    val url: String? = null,
    val questions: String,
    val subjectCode: String? = null,
    val professorName: String? = null,
    val hasResultPage: Boolean,
    var resultValidity: String? = null,
    var questionList: List<Question> = listOf()
): MooEntity
