/*
 * Declares navigation from results to the subject list, or to one survey's detail.
 */
package com.melralor.survey.templates.result

interface ResultController {
    fun goToSubjectList()
    fun goToDetail(surveyId: String)
}
