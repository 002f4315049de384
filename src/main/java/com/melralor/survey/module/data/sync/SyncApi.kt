/*
 * Configures a MooApi for the survey sync endpoint by supplying the endpoint path, serializers for
 * Sync and ResponseContract, and a mapper from the contract to Sync. The companion turns a Survey
 * into the request parameter map: it packs each answered question into a NewAnswer and encodes it
 * to JSON. It also holds a canned upToDate response for the mock. The nested serializable types
 * describe the wire shape of answers and of the server's sync status.
 */
package com.melralor.survey.module.data.sync

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.MooException
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyStatus
import com.melralor.survey.module.data.Sync
import com.melralor.survey.module.engine.isAnswered
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

class SyncApi : MooApi<Sync, SyncApi.ResponseContract>() {
    override val mapper: Mapper<ResponseContract, Sync> = SyncMapper()
    override val endpoint: String = "survey/sync"
    override val entity: KSerializer<Sync> = Sync.serializer()
    override val contract: KSerializer<ResponseContract> = ResponseContract.serializer()

    companion object {

        val testResponse = "{\n   \"response\":{\n      \"data\":{\n         \"status\":\"upToDate\",\n         \"timestampLastUpdate\":1234,\n         \"newAnswers\":[\n            \n         ]\n      }\n   }\n}"

        // Builds a new map on each call with status answered, all timestamps 0 and force NONE.
        // Only answered questions are sent, so a survey with three questions and one answer yields
        // a one-element answers list. The sourceId key is added only when sourceId is non-null.
        fun setSyncParams(survey: Survey, sourceId: String?) = mutableMapOf<String, Any>()
                .apply {
                    put("surveyId", survey.id)
                    put("surveyStatus", SurveyStatus.answered)
                    put("serverTimestamp", 0)
                    put("previousClientTS", 0)
                    put("actualClientTS", 0)
                    put("force", "NONE")
                    put("answers", mutableListOf<JsonElement>()
                            .apply {
                                survey.questionList.forEach {
                                    if (it.isAnswered()) {
                                        // The question type is matched by enum name, so an
                                        // unmatched name throws MooException and no map is
                                        // returned. Types other than multichoice and the two
                                        // matrix types put a nullable String into the answer
                                        // field.
                                        val newAnswer = NewAnswer(it.id, getQuestionType(it.qtype.name), when (it.qtype) {
                                            // Assumes an answered question holds a non-null list
                                            // of option strings. That list goes positionally into
                                            // multiAnswer, and answer stays null.
                                            com.melralor.survey.module.data.QuestionType.multichoice -> Answer(it.answer!!.timestamp, null, it.answer!!.answer as List<String>)
                                            // Matrix selections go in multiQuestionAnswer as
                                            // (subQuestionId, option id) pairs.
                                            com.melralor.survey.module.data.QuestionType.singleMatrix,
                                            com.melralor.survey.module.data.QuestionType.multiMatrix -> Answer(it.answer!!.timestamp, multiQuestionAnswer =
                                                (it.answer!!.answer as List<com.melralor.survey.module.data.SubQuestionAnswer>).map { a -> SubQuestionAnswer(a.subQuestionId, a.answer) })
                                            else -> Answer(it.answer!!.timestamp, it.answer!!.answer as String?)
                                        })
                                        // Each answer is encoded with its serializer, so the list
                                        // holds JSON elements, not Kotlin objects.
                                        add(newAnswer.toJsonElement(NewAnswer.serializer()))
                                    }
                                }
                            })
                    sourceId?.also {
                        put("sourceId", sourceId)
                    }
                }

        // Linear search by constant name, so these names must equal the data-layer QuestionType
        // names.
        private fun getQuestionType(type: String) = QuestionType.values().find { it.name == type } ?: throw MooException("Not valid 'qType' value")
    }

    @Serializable
    data class SubQuestionAnswer(
            val subQuestionId: String,
            val answer: String
    ) : MooEntity

    /**
     * Constant names must match the server strings exactly, as upToDate does in testResponse.
     */
    enum class SyncStatus {
        upToDate, syncToClient, surveyChanged, surveyClosed, surveyUnsync, surveyNotAvailable
    }

    /**
     * Fields mirror the inner data object of testResponse. message falls back to null when the
     * server omits it.
     */
    @Serializable
    data class ResponseContract(
            val status: SyncStatus,
            val timestampLastUpdate: Int,
            val newAnswers: List<NewAnswer>,
            val message: String? = null
    ) : MooEntity

    @Serializable
    data class NewAnswer(
            val questionId: String,
            val qtype: QuestionType,
            val answer: Answer
    ) : MooEntity

    enum class QuestionType {
        singlechoice, multichoice, essay, rating, starRating, customRating, description, singleMatrix, multiMatrix
    }

    /**
     * Each question type in setSyncParams fills only one of answer, multiAnswer or
     * multiQuestionAnswer, and the others keep their defaults.
     */
    @Serializable
    data class Answer(
            val timestamp: Int,
            val answer: String? = null,
            val multiAnswer: List<String> = emptyList(),
            val multiQuestionAnswer: List<SubQuestionAnswer> = emptyList()
    ) : MooEntity

    override val mockResponse: MockResponse = MockResponse(testResponse, 1)
}
