/*
 * Declares the one call that loads a survey's question at a position.
 */
package com.melralor.survey.templates.questionList

import com.melralor.survey.module.data.Survey

interface ViewController { fun loadQuestion(survey: Survey, position: Int) }
