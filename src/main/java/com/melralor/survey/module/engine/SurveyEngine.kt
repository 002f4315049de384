/*
 * Sits between the survey screens and the repository: it mirrors repository LiveData into its own
 * LiveData, derives the open and answered survey lists, and applies question visibility and
 * mandatory checks before answers are sent. The listData observer fills surveys and categories, so
 * getSurvey, syncQuestions and submitSurvey see nothing until the first emission. A typical flow
 * is getSurveyList, then getQuestionList, syncQuestions as answers change, and submitSurvey. The
 * submit result comes back through submitResponse, which updates the survey status and reloads
 * lists. Visibility and answers are changed in place on the shared Question objects.
 */
package com.melralor.survey.module.engine

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.core.utils.showAsToast
import com.melralor.survey.module.SurveyController
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.Repository
import com.melralor.survey.module.data.Result
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyCategory
import com.melralor.survey.module.data.SurveyList
import com.melralor.survey.module.data.SurveyStatus
import com.melralor.survey.module.data.Sync
import com.melralor.survey.module.data.SyncStatus
import java.sql.Timestamp
import java.text.ParseException
import java.util.Date

/**
 * A hidden question never counts as answered. Text and rating types need a non-blank string, and
 * matrix types need a non-empty list. For multichoice, min 2 and max 2 pass only with exactly two
 * picks, min 2 with no max needs at least two, and only a max or neither bound needs one pick.
 * Missing answerSettings counts as unanswered.
 */
internal fun Question.isAnswered(): Boolean {
	if (!isVisible) return false
	return answer?.let { ans ->
		when (this.qtype) {
			QuestionType.essay,
			QuestionType.singlechoice,
			QuestionType.rating,
			QuestionType.starRating,
			QuestionType.customRating -> !(ans.answer as String?).isNullOrBlank()
			QuestionType.multichoice -> answerSettings?.let { settings ->
				when {
					settings.minAnswers == null && settings.maxAnswers == null -> (ans.answer as List<*>?)?.isNotEmpty()
					settings.minAnswers != null && settings.minAnswers == settings.maxAnswers -> (ans.answer as List<*>?)?.size == settings.minAnswers
					settings.minAnswers != null -> ((ans.answer as List<*>?)?.size ?: 0) >= settings.minAnswers
					else -> (ans.answer as List<*>?)?.isNotEmpty()
				}
			}
			QuestionType.singleMatrix, QuestionType.multiMatrix -> (ans.answer as List<*>?)?.isNotEmpty()
			else -> false
		} ?: false
	} ?: false
}

/**
 * Resets the survey to notAnswered and drops every question's answer, keeping the questions
 * themselves.
 */
fun Survey.clearAnswers() {
	userStatus = SurveyStatus.notAnswered
	questionList.forEach { it.answer = null }
}

/**
 * Also clears resultValidity, so a later isResultValid returns false without invalidating again.
 */
fun Survey.invalidateResult() {
	MooLog.d("Survey", "Invalidating survey: $this")
	clearAnswers()
	resultValidity = null
}

/**
 * A result is valid while its validity date is now or later. A past date clears the answers and
 * the date through invalidateResult. A missing or unparseable date just returns false and leaves
 * the answers in place.
 */
fun Survey.isResultValid(): Boolean {
	val date = resultValidity?.let {
		try {
			MooDate(it)
		} catch (ignored: Exception) {
			null
		}
	}
	val result = date?.let { !it.getDate().before(Date()) } ?: false
	if (date != null && !result) invalidateResult()
	MooLog.d("Survey", "isValid($id): $result")
	return result
}

class SurveyEngine constructor(
    private val repository: Repository,
    val moduleController: SurveyController
) {
    val surveyList = MutableLiveData<List<Survey>>()
    val surveyListError = SingleLiveEvent<Exception>()
    /**
     * Receives the same list errors as surveyListError.
     */
    val covidSurveyListError = SingleLiveEvent<Exception>()
    val lastUpdateList = MutableLiveData<Timestamp>()
    val surveyAvailableList = MutableLiveData<List<Survey>>()
    val surveyAnsweredList = MutableLiveData<List<Survey>>()
    /**
     * Pairs the survey id with its questions; null is posted when checkSurveyUpdates drops stored
     * questions.
     */
    val questionList = MutableLiveData<Pair<String, List<Question>>?>()
    val questionListError = SingleLiveEvent<Pair<String, Exception>>()

    val question = MutableLiveData<Question>()

    val submitError = MutableLiveData<Exception>()

    val result = MutableLiveData<Pair<String, Result>>()
    val resultError = SingleLiveEvent<Exception>()
    val resultLastState = repository.resultLastState

    /**
     * Holds the last list delivered by the repository; it is empty until the first listData
     * emission and is replaced, not merged, on each one.
     */
    var surveys: List<Survey> = emptyList()
    var categories: List<SurveyCategory> = emptyList()

    init {
        // Posted to the main looper because observeForever and setting LiveData values must happen
        // on the main thread; the observers are therefore registered after construction returns.
        Handler(Looper.getMainLooper()).post {
            repository.listData.observeForever(Observer {
                MooLog.d(TAG, "Repository ListData: $it")
                surveys = it.list
                categories = it.categories
                // Validity is checked before publishing, so expired results are already cleared in
                // the list that observers receive.
                surveyValidation(surveys)
                surveyList.value = it.list

                val availableList = getAvailableSurveyList(it.list)
                // Runs before the available list is published, so surveys whose publishedOn
                // changed are first persisted with emptied questions.
                checkSurveyUpdates(availableList)
                surveyAvailableList.value = getAvailableSurveyList(availableList)
                surveyAnsweredList.value = getCompletedSurveyList(it.list)
            })
            repository.lastUpdateList.observeForever(Observer {
                lastUpdateList.value = it
            })
            repository.listError.observeForever(Observer {
                surveyListError.value = it
                covidSurveyListError.value = it
            })
            repository.questionsData.observeForever(Observer {
                MooLog.d(TAG, "Repository QuestionData: $it")
                // Dependencies are evaluated before the questions reach observers, so isVisible is
                // current when they are delivered.
                questionList.value = Pair(it.first, updateQuestionDependency(it.second.list))
            })
            repository.questionsError.observeForever(Observer {
                questionListError.value = it
            })
            repository.submitResponse.observeForever {
                val surveyId = it.first
                val sync = it.second
                MooLog.d(TAG, "Repository Sync: $surveyId; $sync")
                // The submitted survey must be in the last delivered list, because first throws
                // when no id matches; a null sync is ignored.
                val survey = surveys.first { s -> s.id == surveyId }
                sync?.let {
                    when (sync.status) {
                        // On success the survey is marked answered, its questions are reposted,
                        // the result page opens when the survey has one, and the list is
                        // force-refreshed.
                        SyncStatus.upToDate -> {
                            survey.userStatus = SurveyStatus.answered
                            MooResources.getMooString(moduleController.moduleId, "saveSuccess").showAsToast(Toast.LENGTH_LONG)
                            questionList.value = Pair(surveyId, survey.questionList)

                            if (survey.hasResultPage) {
                                moduleController.loadResult(survey)
                            }
                            // The list is force-refreshed, so it shows the survey as answered.
                            getSurveyList(true, null)
                        }
                        // A closed survey is also marked answered locally; its questions are
                        // force-reloaded, the server message is shown if there is one, and the
                        // list screen is reloaded.
                        SyncStatus.surveyClosed -> {
                            survey.userStatus = SurveyStatus.answered
                            getQuestionList(survey, true)
                            sync.message?.let {
                                    it.showAsToast()
                            }
                            moduleController.loadSurveyList()
                        }
                        // Handled the same way as surveyClosed.
                        SyncStatus.surveyNotAvailable -> {
                            survey.userStatus = SurveyStatus.answered
                            getQuestionList(survey, true)
                            sync.message?.let {
                                    it.showAsToast()
                            }
                            moduleController.loadSurveyList()
                        }
                        else -> {
                        }
                    }
                }
            }
            repository.submitError.observeForever {
                MooLog.d(TAG, "Repository Submit Error: $it")
                submitError.value = it
            }
            repository.resultResponse.observeForever {
                MooLog.d(TAG, "Repository Result: $it")
                result.value = it
            }
            repository.resultError.observeForever {
                resultError.value = it
            }
        }
    }

    fun getResult(surveyId: String, forceUpdate: Boolean) {
        repository.getResult(surveyId, forceUpdate)
    }

    fun getSurveyList(forceUpdate: Boolean, surveyToken: String?) {
        repository.getSurveyList(forceUpdate, surveyToken)
        MooLog.d(TAG, "getSurveyList")
    }

    /**
     * Searches only the in-memory list, so it returns null before the first repository emission or
     * for an unknown id.
     */
    fun getSurvey(surveyId: String): Survey? {
        return surveys.find { s -> s.id == surveyId }
    }

    /**
     * forceUpdate defaults to false, leaving the repository free to serve stored questions.
     */
    fun getQuestionList(survey: Survey, forceUpdate: Boolean = false) {
        repository.getQuestionList(survey.id, survey.questions, forceUpdate)
    }

    /**
     * A survey stays available when closeOn is missing, unparseable or after now, and the user has
     * not finished it. For example, a closeOn of yesterday hides the survey even while it is being
     * answered.
     */
    internal fun getAvailableSurveyList(list: List<Survey>): List<Survey> {
        MooLog.d(TAG, "Available Survey List: $list")
        return list.filter { survey ->
            val closed = try {
                survey.closeOn?.let { MooDate(it) }
            } catch (e: Exception) {
                null
            }
            val closedAfterToday = closed?.getDate()?.after(Date()) ?: true

            closedAfterToday &&
                    (survey.userStatus == SurveyStatus.answering ||
                            survey.userStatus == SurveyStatus.notAnswered)
        }
    }

    /**
     * Surveys in any status other than answered are left out.
     */
    internal fun getCompletedSurveyList(list: List<Survey>): List<Survey> {
        MooLog.d(TAG, "Answered Survey List: $list")
        return list.filter {
            it.userStatus == SurveyStatus.answered
        }
    }

    /**
     * Applies question dependencies, stores the questions in the matching survey
     * and persists the survey list.
     */
    fun syncQuestions(surveyId: String, questions: List<Question>): Boolean {
        // Visibility is recomputed before the questions are stored, and the whole survey list, not
        // just this survey, is persisted.
        val newList = updateQuestionDependency(questions)
        // Throws when surveyId is not in the current list.
        surveys.first { s -> s.id == surveyId }.let {
            it.questionList = newList
            repository.persistSurveys(SurveyList(surveys, categories))
            questions.let {
                this.questionList.value = Pair(surveyId, newList)
            }
        }
        return true
    }

    /**
     * Returns the flag for submit event
     * @return true if all mandatory answered
     */
    fun submitReady(surveyId: String, questions: List<Question>): Boolean {
        return checkMandatory(questions)
    }

    /**
     * Sends survey response for sync
     */
    fun submitSurvey(surveyId: String, questions: List<Question>): Boolean {
        // Returns false without sending when a visible mandatory question is unanswered or the
        // survey is unknown. Otherwise the given questions replace the survey's own before it is
        // sent.
        val survey = getSurvey(surveyId)
        if (checkMandatory(questions) && survey != null) {
            survey.questionList = questions
            repository.sendSurvey(survey)
            return true
        }

        return false
    }

    /**
     * Checks for mandatory questions
     * @return false if a visible mandatory question is unanswered
     */

    private fun checkMandatory(questionList: List<Question>): Boolean {
        // Hidden mandatory questions are skipped, so a dependency that hides a question also lifts
        // its requirement.
        questionList.filter {
            it.mandatory && it.isVisible
        }.forEach {
            if (!it.isAnswered()) {
                return false
            }
        }
        return true
    }

    /**
     * Decides if needs to show/hide question
     * @return question list
     */
    private fun updateQuestionDependency(
        questionList: List<Question>,
        position: Int = 0
    ): List<Question> {
        // Each dependent question starts hidden and is shown only when its parent, found by id in
        // the same list, is answered and the comparator holds. Only singlechoice, multichoice,
        // rating and starRating parents supply option ids; other parent types leave the child
        // hidden. A parent is judged by its visibility at the moment the child is reached in list
        // order.
        questionList.filter {
            it.dependency != null
        }.forEach { question ->
            val dependency = question.dependency!!
            val parentQuestion = questionList.find { it.id == dependency.questionId }
            var outcome: Boolean? = null
            question.isVisible = false

            parentQuestion?.let {
                if (parentQuestion.isAnswered()) {

                    MooLog.d(TAG, "Parent answer: $parentQuestion")
                    val answerIds: List<String> =
                        when (parentQuestion.qtype) {
                            QuestionType.singlechoice -> {
                                listOf(parentQuestion.answer!!.answer as String)
                            }
                            QuestionType.multichoice -> {
                                parentQuestion.answer!!.answer as List<String>
                            }
                            QuestionType.rating, QuestionType.starRating -> {
                                listOf(parentQuestion.answer!!.answer as String)
                            }
                            else -> emptyList()
                        }
                    val childParentAnswers = parentQuestion.answerSettings!!.options.filter {
                        answerIds.contains(it.id)
                    }
                    answerIds.forEach { answerId ->
                        MooLog.d(
                            TAG,
                            "answerId: " + answerId + "; options: " + parentQuestion.answerSettings!!.options
                        )
                        // Selected ids are looked up in the parent's options, and their values are
                        // compared. With "=", any match shows the child. With "!=", every selected
                        // value must differ, because one equal value sets false and later
                        // differing values cannot undo it; for example, picks valued A and B with
                        // "!=" B give false. Any other comparator leaves the child hidden.
                        parentQuestion.answerSettings!!.options.find { it.id == answerId }?.value?.let { a ->
                            val cmp = dependency.comparator
                            if (cmp == "=") {
                                if (a == dependency.value) {
                                    outcome = true
                                }
                            } else if (cmp == "!=") {
                                if (a != dependency.value) {
                                    if (outcome != false)
                                        outcome = true
                                } else
                                    outcome = false
                            }

                        }
                    }

                    question.isVisible = outcome ?: false
                }
            }
        }

        // Returns the same list instance, whose questions were changed in place.
        return questionList
    }

    /**
     * Called for its side effect, which clears expired results on the survey objects.
     */
    internal fun surveyValidation(surveyList: List<Survey>) {
        surveyList.forEach { survey ->
            survey.isResultValid()
        }
    }

    /**
     * Compares the persisted list with the incoming one by id. For example, if stored s1 and
     * incoming s1 differ in publishedOn, the incoming s1 replaces the stored one with an empty
     * question list, the question LiveData is set to null, the list is saved and a popup is shown.
     * Surveys found only in the incoming list are not added here.
     */
    fun checkSurveyUpdates(surveyList: List<Survey>) {
        // Null when nothing is stored, in which case nothing is cleared.
        val localList = repository.getSurveys().first?.list?.toMutableList()

        var clearQuestions = false
        localList?.forEachIndexed { index, survey ->
            val updated = surveyList.find { s ->
                s.id == survey.id
                        && s.publishedOn != survey.publishedOn
            }
            updated?.let {
                MooLog.d(TAG, "Question List invalidated for surveyId: '${updated.id}'")
                survey.questionList = emptyList()
                updated.questionList = emptyList()
                localList[index] = it
                clearQuestions = true
            }
        }

        if (clearQuestions) {
            // setValue needs the main thread, and the listData observer calls this method from
            // there.
            questionList.setValue(null)
            localList?.let { repository.persistSurveys(SurveyList(it, categories)) }
            // Tells the user that saved answers of the updated surveys were dropped.
            moduleController.loadPopup()
        }
    }

    fun processSyncState(sync: Sync) {
        when (sync.status) {
            SyncStatus.upToDate -> {

            }
            else -> {

            }
        }
    }

    /**
     * Always reports the question sync status as updated.
     * @return true
     */
    fun updateQuestionSyncStatus(): Boolean {
        return true
    }

    companion object {
        const val TAG = "SurveyEngine"
    }

}
