/*
 * Contract for the detail view, where showDetail does nothing unless an implementation overrides
 * it.
 */
package com.melralor.survey.module

import com.melralor.survey.module.data.SurveyContext

interface DetailTemplate {
    fun show(surveyId: String)
    fun showDetail(surveyContext: SurveyContext) {}
}
