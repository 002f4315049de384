/*
 * Passes the UI's survey requests to one SurveyEngine and hands back the engine's LiveData streams
 * and return values unchanged, with no logic of its own. Each fetch call has matching getters for
 * its data and its errors, so a screen watches those streams instead of reading what the call
 * returns.
 */
package com.melralor.survey.module.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.Result
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.engine.SurveyEngine
import java.sql.Timestamp

/**
 * repository is the only state; every member reads or calls it.
 */
class SurveyViewModel(val repository: SurveyEngine) : MooViewModel() {
    fun surveyOnRefreshing(): LiveData<Timestamp> = repository.lastUpdateList

    fun surveyLastUpdate(): LiveData<Timestamp> = repository.lastUpdateList

    fun surveyList(): LiveData<List<Survey>> = repository.surveyList
    fun surveyAvailableList(): LiveData<List<Survey>> = repository.surveyAvailableList
    fun surveyListError(): LiveData<Exception> = repository.surveyListError
    /**
     * forceUpdate and the optional token go to the engine unchanged; leaving the token out passes
     * null.
     */
    fun getSurveyList(forceUpdate: Boolean, surveyToken: String? = null) {
        repository.getSurveyList(forceUpdate, surveyToken)
    }

    fun covidSurveyListError(): LiveData<Exception> = repository.covidSurveyListError
    fun getCovidSurveyList(forceUpdate: Boolean, surveyToken: String? = null) {
        repository.getSurveyList(forceUpdate, surveyToken)
    }

    fun surveyAnsweredList(): LiveData<List<Survey>> = repository.surveyAnsweredList

    /**
     * Each value pairs a survey id with its questions, and the value itself may be null, so
     * observers must check both before using the list.
     */
    fun surveyQuestions(): LiveData<Pair<String, List<Question>>?> = repository.questionList
    /**
     * Errors are paired with a survey id as well, so a screen can tell which survey's load failed.
     */
    fun surveyQuestionsError(): LiveData<Pair<String, Exception>> = repository.questionListError
    fun getQuestionList(survey: Survey) = repository.getQuestionList(survey)
    /**
     * The Boolean comes straight from the engine; this class checks neither the id nor the list.
     */
    fun syncQuestions(surveyId: String, questions: List<Question>): Boolean =
        repository.syncQuestions(surveyId, questions)

    fun submitSurveyError(): LiveData<Exception> = repository.submitError
    fun submitSurvey(surveyId: String, questions: List<Question>): Boolean =
        repository.submitSurvey(surveyId, questions)

    fun submitReady(surveyId: String, questions: List<Question>): Boolean =
        repository.submitReady(surveyId, questions)

    fun getSurvey(surveyId: String): Survey? = repository.getSurvey(surveyId)

    fun getResult(surveyId: String, forceUpdate: Boolean) =
        repository.getResult(surveyId, forceUpdate)

    /**
     * Results are paired with their survey id, in the same way as questions.
     */
    fun surveyResult(): LiveData<Pair<String, Result>> = repository.result
    /**
     * Unlike the other error getters, this returns the SingleLiveEvent type rather than plain
     * LiveData.
     */
    fun surveyResultError(): SingleLiveEvent<Exception> = repository.resultError
    /**
     * Because this is MutableLiveData, callers can set the value as well as observe it.
     */
    fun surveyResultLastUpdate(): MutableLiveData<Timestamp> = repository.resultLastState
}
