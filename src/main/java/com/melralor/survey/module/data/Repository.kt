/*
 * Loads, caches and submits a survey module's data, and publishes each outcome to LiveData fields
 * that observers watch. Each public call builds a ResponseHandler whose onResponse and onFailure
 * write into a matching data or error field, then asks a CachedDatasource for the data under a
 * key. Every store name starts with moduleId, so two modules never share cached entries. The
 * survey list is checked against a local copy that persistSurveys writes and getSurveys reads, so
 * a newer saved list wins over an older cached response. Because the handlers assign value rather
 * than posting, their callbacks must arrive on the main thread.
 */
package com.melralor.survey.module.data

import androidx.lifecycle.MutableLiveData

import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.implementations.MooLog
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.survey.module.data.list.ListApi
import com.melralor.survey.module.data.questions.QuestionsApi
import com.melralor.survey.module.data.result.ResultApi
import com.melralor.survey.module.data.sync.SyncApi

import java.sql.Timestamp

class Repository(
        val moduleId: String,
        val sourceId: String?
) {
    /**
     * Holds the latest survey list; lastUpdateList holds the time that list was stored, and
     * listError carries each list failure once.
     */
    val listData = MutableLiveData<SurveyList>()
    val lastUpdateList = MutableLiveData<Timestamp>()
    val listError = SingleLiveEvent<Exception>()
    /**
     * Built on first use. This is the only datasource here with persist set to true, so the list
     * survives between calls under the name "<moduleId>_list".
     */
    private val listDatasource by lazy {
        CachedDatasource<SurveyList, ListApi.Contract>(
                api = ListApi(),
                name = "${moduleId}_list",
                persist = true)
    }

    /**
     * Each question list is paired with its survey id, so an observer can tell which survey a
     * delivery belongs to.
     */
    val questionsData = MutableLiveData<Pair<String, QuestionList>>()
    val questionsError = SingleLiveEvent<Pair<String, Exception>>()
    private val questionsDatasource by lazy {
        CachedDatasource<QuestionList, QuestionsApi.Contract>(
                api = QuestionsApi(),
                name = "${moduleId}_questions",
                persist = false)
    }

    private val syncDatasource by lazy {
        CachedDatasource<Sync, SyncApi.ResponseContract>(
                api = SyncApi(),
                name = "${moduleId}_sync",
                persist = false)
    }
    /**
     * The Sync is nullable because onResponse passes the response on even when no data came back.
     */
    val submitResponse = MutableLiveData<Pair<String, Sync?>>()
    /**
     * This is a plain MutableLiveData, unlike the other error fields, so a newly attached observer
     * receives the last submit error again.
     */
    val submitError = MutableLiveData<Exception>()

    val resultResponse = MutableLiveData<Pair<String, Result>>()
    val resultError = SingleLiveEvent<Exception>()
    val resultLastState = MutableLiveData<Timestamp>()

    /**
     * Fills listData and lastUpdateList from listDatasource, or fills listError on failure. The
     * callback may take the persisted list from getSurveys in place of the response.
     */
    fun getSurveyList(forceUpdate: Boolean, surveyToken: String?) {

        val callback = object : CachedDatasource.ResponseHandler<SurveyList> {
            override fun onResponse(data: SurveyList?, metadata: LocalDatasource.Metadata?) {
                // cacheData is stale. Savedata updated in the mean-time.
                // So send the latest data to View
                val (savedData, lastUpdate) = getSurveys()
                // Prefer the persisted list when its timestamp is not older than the cache metadata.
                // That means persistSurveys wrote after this entry was cached. A null saved
                // timestamp always falls through to the response.
                val cachedAt = metadata?.lastUpdate
                // For example, a list saved at 10:05 with a cache entry from 10:00 shows the saved
                // list. If the saved time is 09:55, the response is shown instead.
                if (lastUpdate != null && cachedAt != null && !lastUpdate.before(cachedAt)) {
                    listData.value = savedData
                    lastUpdateList.value = lastUpdate
                } else {
                    // A null response leaves the previous listData value unchanged. Only the
                    // timestamp moves.
                    if (data != null) {
                        listData.value = data
                    }
                    if (metadata != null)
                        lastUpdateList.value = metadata.lastUpdate
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                MooLog.d(TAG, error.toString())
                listError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                MooLog.d(TAG, state.toString())
            }
        }

        // Each token gets its own cache entry, so token "abc" uses key "listabc". With no token
        // the key is plain "list", and null is passed as the token param.
        if (surveyToken != null) {
            listDatasource.getData(
                    key = "list${surveyToken}",
                    params = ListApi.getSurveyListParams(surveyToken, sourceId),
                    forceUpdate = forceUpdate,
                    callback = callback)
        } else {
            listDatasource.getData(
                    key = "list",
                    params = ListApi.getSurveyListParams(surveyToken, sourceId),
                    forceUpdate = forceUpdate,
                    callback = callback)
        }
    }

    /**
     * The persisted survey list is checked first. The questions string is used only to build the
     * request params.
     */
    fun getQuestionList(surveyId: String, questions: String, forceUpdate: Boolean = false) {
        val surveys = getSurveys().first
        val survey = surveys?.list?.find { it.id == surveyId }

        // Questions already embedded in a persisted survey are served without touching
        // questionsDatasource, unless a reload is forced. An empty list still triggers the fetch.
        if (!forceUpdate && survey != null && survey.questionList.isNotEmpty()) {
            // The questions are wrapped from the persisted survey, so no cache metadata or
            // timestamp is produced on this path.
            questionsData.value = surveyId to QuestionList(0, survey.questionList)
            return
        }

        val callback = object : CachedDatasource.ResponseHandler<QuestionList> {
            override fun onResponse(data: QuestionList?, metadata: LocalDatasource.Metadata?) {
                if (data != null)
                    questionsData.value = surveyId to data
            }

            override fun onFailure(error: CachedDatasource.Error) {
                MooLog.d(TAG, error.toString())
                // The survey id travels with the exception, so an observer can match the failure
                // to the survey it asked for.
                questionsError.value = surveyId to error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                MooLog.d(TAG, "Questions ($surveyId):$state")
            }
        }

        // This datasource keeps no data (persist off), so only a forced call reaches the network.
        questionsDatasource.getData(
                key = surveyId,
                params = QuestionsApi.getQuestionsParams(surveyId, questions, sourceId),
                callback = callback,
                forceUpdate = true
        )
    }

    /**
     * Results and failures are only logged. No LiveData field changes, so callers get no signal
     * back from this call.
     */
    fun syncQuestions(key: String, survey: Survey, forceUpdate: Boolean) {
        val callback = object : CachedDatasource.ResponseHandler<Sync> {
            override fun onResponse(data: Sync?, metadata: LocalDatasource.Metadata?) {
                MooLog.d(TAG, "$data")
            }

            override fun onFailure(error: CachedDatasource.Error) {
                MooLog.d(TAG, error.toString())
            }

            override fun onUpdate(state: CachedDatasource.State) {
                MooLog.d(TAG, state.toString())
            }
        }

        // The caller's key selects the cache entry within "<moduleId>_sync".
        syncDatasource.getData(
                key = key,
                params = SyncApi.setSyncParams(survey, sourceId),
                callback = callback,
                forceUpdate = forceUpdate
        )
    }

    fun sendSurvey(survey: Survey) {
        // A new datasource is built on each call under its own "_send" id, and forceUpdate is always
        // true, so a submit never shares state with syncQuestions.
        val datasource = CachedDatasource<Sync, SyncApi.ResponseContract>(
                api = SyncApi(),
                name = "${moduleId}_send",
                persist = false)
        val callback = object : CachedDatasource.ResponseHandler<Sync> {
            override fun onResponse(data: Sync?, metadata: LocalDatasource.Metadata?) {
                MooLog.d(TAG, "$data")
                // The pair is published even when data is null, so observers must handle a null
                // Sync.
                submitResponse.value = survey.id to data
            }

            override fun onFailure(error: CachedDatasource.Error) {
                MooLog.d(TAG, error.toString())
                submitError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                MooLog.d(TAG, state.toString())
            }
        }

        datasource.getData(
                key = "submit",
                params = SyncApi.setSyncParams(survey, sourceId),
                callback = callback,
                forceUpdate = true
        )
    }

    /**
     * Writes to the same store and key that getSurveys reads. The save time it records is what
     * getSurveyList compares against the cache metadata.
     */
    fun persistSurveys(surveys: SurveyList) {
        MooLog.d(TAG, "Persisting: $surveys")
        LocalDatasource<SurveyList>(moduleId + "_surveys")
                .save("surveys", surveys)
    }

    /**
     * Either half may be null, for example before persistSurveys has run for this module.
     */
    fun getSurveys(): Pair<SurveyList?, Timestamp?> {
        val dataSource = LocalDatasource<SurveyList>(moduleId + "_surveys")
        return dataSource.get("surveys") to dataSource.getLastUpdate("surveys")
    }

    /**
     * Publishes the survey's result to resultResponse and its cache time to resultLastState, or
     * publishes the exception to resultError.
     */
    fun getResult(surveyId: String, forceUpdate: Boolean) {
        // The name includes the survey id, so each survey's result is stored separately. The lazy
        // wrapper sits inside the call, so a new instance is made each time.
        val resultDatasource by lazy {
            CachedDatasource<Result, Result>(
                    api = ResultApi(),
                    name = "${moduleId}_result_$surveyId")
        }

        val callback = object : CachedDatasource.ResponseHandler<Result> {
            override fun onResponse(data: Result?, metadata: LocalDatasource.Metadata?) {
                MooLog.d(TAG, "$data")
                if (data != null)
                    resultResponse.value = surveyId to data
                // This is assigned even when data is null. Missing metadata sets resultLastState
                // to null.
                resultLastState.value = metadata?.lastUpdate
            }

            override fun onFailure(error: CachedDatasource.Error) {
                MooLog.d(TAG, error.toString())
                resultError.value = error.exception
            }

            override fun onUpdate(state: CachedDatasource.State) {
                MooLog.d(TAG, state.toString())
            }
        }

        resultDatasource.getData(
                key = surveyId,
                params = ResultApi.setResultParams(surveyId, sourceId),
                callback = callback,
                forceUpdate = forceUpdate
        )
    }


    companion object {
        /**
         * Tag used for every log line this repository writes.
         */
        const val TAG = "SurveyRepository"
    }
}
