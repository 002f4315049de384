package com.melralor.survey.module.data

import com.melralor.survey.module.data.list.ListApi
import com.melralor.survey.module.data.questions.QuestionsApi
import com.melralor.survey.module.data.sync.SyncApi

/** The survey, question and sync states are the API classes' own enums. */
typealias SurveyStatus = ListApi.Status

typealias QuestionType = QuestionsApi.QuestionType

typealias SyncStatus = SyncApi.SyncStatus
