/*
 * BaseContext for surveys whose token is read and written under the JSON key surveyToken.
 */
package com.melralor.survey.module.data

import com.melralor.core.implementations.BaseContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SurveyContext(
    @SerialName("surveyToken")
    override val token: String
) : BaseContext, java.io.Serializable {
    /**
     * Always "survey" and never taken from input.
     */
    override val type: String = "survey"
}
