/*
 * Pairs of contracts between the survey module controller and its screens: module interfaces take
 * requests keyed by a Survey, a survey id, a question position or a nullable filter, and template
 * interfaces take what to display.
 */
package com.melralor.survey.module

import com.melralor.survey.module.data.Survey

/** What the templates and widgets ask of the module controller. */
interface ListModule { fun loadDetail(surveyId: String) }

interface DetailModule {
    fun loadQuestionList(survey: Survey)
    fun loadResult(survey: Survey)
}

interface QuestionListModule { fun loadQuestion(survey: Survey, position: Int) }

interface QuestionModule { fun backToList() }

interface SurveyWidgetModule {
    fun passSurveyWidgetData(survey: Survey)
    fun clickSurveyWidget()
}

interface FilteredWidgetModule { fun loadList(filter: String?) }

interface PopupModule { fun loadSurveyList() }

/**
 * Its two methods share signatures with PopupModule and ListModule, so a class implementing all
 * three needs one body for each.
 */
interface ResultModule {
    fun loadSurveyList()
    fun loadDetail(surveyId: String)
}

/** What the module controller asks of its templates. */
interface QuestionListTemplate { fun show(survey: Survey) }

interface QuestionTemplate { fun show(survey: Survey, position: Int) }

interface ResultTemplate { fun show(survey: Survey) }

interface PopupTemplate { fun show() }
