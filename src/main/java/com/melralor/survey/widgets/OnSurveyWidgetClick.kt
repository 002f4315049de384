/*
 * Declares two survey widget contracts. The first receives the tapped survey item, the second
 * passes survey data on, and both declare clickSurveyWidget.
 */
package com.melralor.survey.widgets

import com.melralor.survey.module.data.Survey

interface OnSurveyWidgetClick {
    fun onItemClick(item: Survey)
    fun clickSurveyWidget()
}

interface SurveyWidgetUiToControllerContract {
    fun passSurveyWidgetData(survey: Survey)
    fun clickSurveyWidget()
}
