/*
 * Contract passing a Survey on to its question list or its result.
 */
package com.melralor.survey.templates.detail

import com.melralor.survey.module.data.Survey

interface ViewController {
    fun loadQuestionList(survey: Survey)
    fun loadResult(survey: Survey)
}
