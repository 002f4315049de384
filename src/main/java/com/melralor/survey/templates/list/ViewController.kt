/*
 * Contract for loading one survey, identified by its id string.
 */
package com.melralor.survey.templates.list

interface ViewController { fun loadSurvey(surveyId: String) }
