/*
 * Defines the survey questions endpoint: its path, the serializable shapes of its JSON payload, a
 * mapper into the app's QuestionList, canned JSON used as a mock, and a helper that builds request
 * parameters. QuestionsApi fills the members that its MooApi base declares. The Contract
 * serializer matches the wire layout, QuestionsMapper is typed to turn a Contract into a
 * QuestionList, and the QuestionList serializer covers the mapped type. The nested data classes
 * mirror the JSON: a Contract holds Questions, each with an optional dependency, answer and
 * answerSettings, and settings hold Options and SubQuestions. Defaults on many fields let partial
 * JSON decode, while fields without defaults must be present.
 */
package com.melralor.survey.module.data.questions

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.survey.module.data.QuestionList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument, QuestionList, is the mapped result, and the second, Contract, is the
 * raw payload shape. The overrides at the end of the class tie these together with the endpoint
 * path, the mapper and the mock body.
 */
class QuestionsApi : MooApi<QuestionList, QuestionsApi.Contract>() {

    /**
     * The companion holds the two canned JSON bodies and the parameter builder, so callers can
     * reach them without an instance of the API.
     */
    companion object {
        /**
         * Nine questions nested under a top-level "response" object, one or more for each of
         * description, rating (nine options valued 1 to 9), starRating, customRating (options
         * carry an image key), essay and multichoice. Essays 002 and 005 already hold answers with
         * maxLength 200 and 400. Multichoice 006 has multiAnswer ["01"], which matches the id of
         * its first option. Essay 003 depends on 006 with comparator "!=" and value 1. Several
         * statements contain inline HTML tags, and trimIndent strips the common leading
         * indentation of the raw string.
         */
        val response1 = """
            {
               "response":{
                  "data":{
                     "serverTimestamp":1575586494,
                     "list":[
                        {
                           "id":"001",
                           "qtype":"description",
                           "questionStatement":"Description Question",
                           "mandatory":false,
                           "dependency":null,
                           "answer":null,
                           "answerSettings":null
                        },
                        {
                           "id":"5f6a12e83c295952bf40ec02",
                           "qtype":"rating",
                           "questionStatement":"Rating Question",
                           "mandatory":false,
                           "dependency":null,
                           "answer":null,
                           "answerSettings":{
                              "options":[
                                 {
                                    "id":"1",
                                    "option":"1",
                                    "value":1
                                 },
                                 {
                                    "id":"2",
                                    "option":"2",
                                    "value":2
                                 },
                                 {
                                    "id":"3",
                                    "option":"3",
                                    "value":3
                                 },
                                 {
                                    "id":"4",
                                    "option":"4",
                                    "value":4
                                 },
                                 {
                                    "id":"5",
                                    "option":"5",
                                    "value":5
                                 },
                                 {
                                    "id":"6",
                                    "option":"6",
                                    "value":6
                                 },
                                 {
                                    "id":"7",
                                    "option":"7",
                                    "value":7
                                 },
                                 {
                                    "id":"8",
                                    "option":"8",
                                    "value":8
                                 },
                                 {
                                    "id":"9",
                                    "option":"9",
                                    "value":9
                                 }
                              ]
                           }
                        },
                        {
                           "id":"0023",
                           "qtype":"starRating",
                           "questionStatement":"starRating Question",
                           "mandatory":false,
                           "dependency":null,
                           "answer":null,
                           "answerSettings":{
                              "options":[
                                 {
                                    "id":"1",
                                    "option":"Option 1",
                                    "value":1
                                 },
                                 {
                                    "id":"2",
                                    "option":"Option 2",
                                    "value":2
                                 },
                                 {
                                    "id":"3",
                                    "option":"Option 3",
                                    "value":3
                                 },
                                 {
                                    "id":"4",
                                    "option":"Option 4",
                                    "value":5
                                 },
                                 {
                                    "id":"5",
                                    "option":"Option 5",
                                    "value":5
                                 }
                              ]
                           }
                        },
                        {
                           "id":"0024",
                           "qtype":"customRating",
                           "questionStatement":"customRating Question",
                           "mandatory":false,
                           "dependency":null,
                           "answer":null,
                           "answerSettings":{
                              "options":[
                                 {
                                    "id":"1",
                                    "option":"Option 1",
                                    "image":"starOption",
                                    "value":1
                                 },
                                 {
                                    "id":"2",
                                    "option":"Option 2",
                                    "image":"starOption",
                                    "value":2
                                 },
                                 {
                                    "id":"1",
                                    "option":"Option 3",
                                    "image":"starOption",
                                    "value":3
                                 }
                              ]
                           }
                        },
                        {
                           "id":"002",
                           "qtype":"essay",
                           "questionStatement":"1. <b>Lorem</b> ipsum <s>dolor</s> sit amet <u>consectetur</u>",
                           "mandatory":true,
                           "dependency":null,
                           "answer":{
                              "timestamp":1575586364,
                              "answer":"Essay answer",
                              "multiAnswer":[
                                 
                              ],
                              "multiQuestionAnswer":[
                                 
                              ]
                           },
                           "answerSettings":{
                              "options":[
                                 
                              ],
                              "maxAnswers":null,
                              "subQuestions":[
                                 
                              ],
                              "maxLength":200
                           }
                        },
                        {
                           "id":"006",
                           "qtype":"multichoice",
                           "questionStatement":"<b>4.</b> <i>Lorem ipsum dolor sit amet consectetur</i>",
                           "mandatory":true,
                           "dependency":null,
                           "answer":{
                              "timestamp":1575586454,
                              "answer":null,
                              "multiAnswer":[
                                 "01"
                              ],
                              "multiQuestionAnswer":[
                                 
                              ]
                           },
                           "answerSettings":{
                              "options":[
                                 {
                                    "id":"01",
                                    "option":"This is value 1",
                                    "image":null,
                                    "value":1
                                 },
                                 {
                                    "id":"02",
                                    "option":"This is value 2",
                                    "image":null,
                                    "value":2
                                 },
                                 {
                                    "id":"03",
                                    "option":"This is value 3",
                                    "image":null,
                                    "value":3
                                 }
                              ],
                              "maxAnswers":null,
                              "minAnswers":null,
                              "subQuestions":[
                                 
                              ],
                              "maxLength":null
                           }
                        },
                        {
                           "id":"003",
                           "qtype":"essay",
                           "questionStatement":"<b>2. Lorem ipsum dolor sit amet consectetur</b>",
                           "mandatory":false,
                           "dependency":{
                              "questionId":"006",
                              "comparator":"!=",
                              "value":1
                           },
                           "answer":null,
                           "answerSettings":null
                        },
                        {
                           "id":"004",
                           "qtype":"description",
                           "questionStatement":"Description Question 2",
                           "mandatory":false,
                           "dependency":null,
                           "answer":null,
                           "answerSettings":null
                        },
                        {
                           "id":"005",
                           "qtype":"essay",
                           "questionStatement":"<b>3.</b> <i>Lorem ipsum dolor sit amet consectetur</i>",
                           "mandatory":true,
                           "dependency":null,
                           "answer":{
                              "timestamp":1575586454,
                              "answer":"Essay answer",
                              "multiAnswer":[
                                 
                              ],
                              "multiQuestionAnswer":[
                                 
                              ]
                           },
                           "answerSettings":{
                              "options":[
                                 
                              ],
                              "maxAnswers":null,
                              "minAnswers":null,
                              "subQuestions":[
                                 
                              ],
                              "maxLength":400
                           }
                        }
                     ]
                  }
               }
            }
        """.trimIndent()

        /**
         * The body actually served as the mock (see mockResponse), rooted at "data" with
         * serverTimestamp 1 and five Spanish-language questions, ids 1555 to 1559. JSON key order
         * differs from the data class field order, which kotlinx.serialization ignores. The
         * essay's answerSettings carries only maxLength 10000, so the other AnswerSettings fields
         * fall back to their defaults. Question 1558 depends on 1557 with "!=" and value 0, and
         * 1557's options are valued 0 to 4.
         */
        val response2 = """
            {
               "data":{
                  "serverTimestamp":1,
                  "list":[
                     {
                        "answer":null,
                        "answerSettings":null,
                        "qtype":"description",
                        "dependency":null,
                        "id":"1555",
                        "questionStatement":"El nombre Afganistán deriva directamente de la forma árabe Afġānistan que a su vez está basada en una forma irania que significa ‘tierra de los afganos’ (afghāni 'afgano' + persa stan 'país'). En su uso moderno deriva de la palabra afgano. Los paštunes comenzaron a usar el término afgano como un nombre para sí mismos.",
                        "mandatory":false
                     },
                     {
                        "answer":null,
                        "answerSettings":{
                           "maxLength":10000
                        },
                        "qtype":"essay",
                        "dependency":null,
                        "id":"1556",
                        "questionStatement":"Describa",
                        "mandatory":false
                     },
                     {
                        "answer":null,
                        "answerSettings":{
                           "options":[
                              {
                                 "id":"0",
                                 "option":"uno",
                                 "value":0,
                                 "image":null
                              },
                              {
                                 "id":"1",
                                 "option":"dos",
                                 "value":1,
                                 "image":null
                              },
                              {
                                 "id":"2",
                                 "option":"tres",
                                 "value":2,
                                 "image":null
                              },
                              {
                                 "id":"3",
                                 "option":"cuatro",
                                 "value":3,
                                 "image":null
                              },
                              {
                                 "id":"4",
                                 "option":"cinco",
                                 "value":4,
                                 "image":null
                              }
                           ]
                        },
                        "qtype":"multichoice",
                        "dependency":null,
                        "id":"1557",
                        "questionStatement":"Elija los que quiera",
                        "mandatory":true
                     },
                     {
                        "answer":null,
                        "answerSettings":{
                           "options":[
                              {
                                 "id":"0",
                                 "option":"Muy en desacuerdo",
                                 "value":0,
                                 "image":null
                              },
                              {
                                 "id":"1",
                                 "option":"En desacuerdo",
                                 "value":1,
                                 "image":null
                              },
                              {
                                 "id":"2",
                                 "option":"Neutral",
                                 "value":2,
                                 "image":null
                              },
                              {
                                 "id":"3",
                                 "option":"De acuerdo",
                                 "value":3,
                                 "image":null
                              },
                              {
                                 "id":"4",
                                 "option":"Muy de acuerdo",
                                 "value":4,
                                 "image":null
                              }
                           ]
                        },
                        "qtype":"singlechoice",
                        "dependency":{
                           "questionId":"1557",
                           "comparator":"!=",
                           "value":0
                        },
                        "id":"1558",
                        "questionStatement":"Elija",
                        "mandatory":true
                     },
                     {
                        "answer":null,
                        "answerSettings":{
                           "options":[
                              {
                                 "id":"0",
                                 "option":"maria",
                                 "value":0,
                                 "image":null
                              },
                              {
                                 "id":"1",
                                 "option":"pedro",
                                 "value":1,
                                 "image":null
                              },
                              {
                                 "id":"2",
                                 "option":"juan",
                                 "value":2,
                                 "image":null
                              },
                              {
                                 "id":"3",
                                 "option":"diego",
                                 "value":3,
                                 "image":null
                              },
                              {
                                 "id":"4",
                                 "option":"daniel",
                                 "value":4,
                                 "image":null
                              }
                           ]
                        },
                        "qtype":"singlechoice",
                        "dependency":null,
                        "id":"1559",
                        "questionStatement":"Elija uno",
                        "mandatory":true
                     }
                  ]
               }
            }
        """.trimIndent()

        /**
         * Builds the request parameters for fetching questions. surveyId and questions are always
         * included, and sourceId is added only when it is non-null. For example, ("s1", "q",
         * "src") gives three entries, while ("s1", "q", null) gives just surveyId and questions,
         * with no sourceId key at all rather than a null value.
         */
        fun getQuestionsParams(
            surveyId: String,
            questions: String,
            sourceId: String?
        ): Map<String, Any> {
            // The map is built mutable so the optional key can be added in apply. It is returned
            // as the read-only Map type, but the underlying object stays a MutableMap.
            return mutableMapOf<String, Any>(
                "surveyId" to surveyId,
                "questions" to questions
            ).apply {
                // This check is needed because the value type is the non-null Any, so a null
                // sourceId cannot be stored.
                if (sourceId != null) {
                    put("sourceId", sourceId)
                }
            }
        }
    }

    /**
     * Constant names are decoded from the "qtype" string by exact, case-sensitive name, so
     * "starRating" must match this spelling. With the default Json configuration, a qtype that
     * matches no constant fails decoding of the whole payload. The mocks use seven of the nine
     * constants; singleMatrix and multiMatrix do not appear in them.
     */
    enum class QuestionType {
        singlechoice,
        multichoice,
        essay,
        rating,
        starRating,
        customRating,
        description,
        singleMatrix,
        multiMatrix
    }

    /**
     * Payload root, referenced by the contract serializer. Both fields have defaults, so an empty
     * JSON object decodes to a null serverTimestamp and an empty list. serverTimestamp is an Int,
     * so values above 2147483647 cannot be decoded into it, while 1575586494 from the first mock
     * fits.
     */
    @Serializable
    data class Contract(
        val serverTimestamp: Int? = null,
        val list: List<Question> = mutableListOf()
    ): MooEntity

    /**
     * id, qtype, questionStatement and mandatory have no defaults, so a question missing any of
     * them fails to decode. dependency, answer and answerSettings may be null or absent, as the
     * description questions in both mocks show.
     */
    @Serializable
    data class Question(
        val id: String,
        val qtype: QuestionType,
        val questionStatement: String,
        val mandatory: Boolean,
        val dependency: QuestionDependency? = null,
        val answer: Answer? = null,
        val answerSettings: AnswerSettings? = null
    ): MooEntity

    /**
     * One selectable choice. id and option are text and value is an Int, and both mocks repeat
     * some values and ids. image is optional; the first mock's customRating options set it and
     * other option lists leave it null or omit it.
     */
    @Serializable
    data class Option(
        val id: String,
        val option: String,
        val image: String? = null,
        val value: Int
    ): MooEntity

    /**
     * A stored answer. Free text goes in answer, selected option ids go in multiAnswer (e.g.
     * ["01"] for question 006), and per-row answers go in multiQuestionAnswer. answer is a var and
     * the lists are mutable, so an Answer can be edited in place. A data-class copy shares those
     * same list instances.
     */
    @Serializable
    data class Answer(
        val timestamp: Int,
        var answer: String? = null,
        val multiAnswer: MutableList<String> = mutableListOf(),
        val multiQuestionAnswer: MutableList<SubQuestionAnswer> = mutableListOf()
    ): MooEntity

    /**
     * Pairs a SubQuestion id with its answer text. answer is a var, so it can be changed after
     * decoding. Both fields are required when decoding.
     */
    @Serializable
    data class SubQuestionAnswer(
        val subQuestionId: String,
        var answer: String
    ): MooEntity

    /**
     * Links one question to another question's id through a comparator string and an Int. In both
     * mocks the comparator is "!=" and the target is a choice question whose option values include
     * the given number. All three fields are required when decoding.
     */
    @Serializable
    data class QuestionDependency(
        val questionId: String,
        val comparator: String,
        val value: Int
    ): MooEntity

    /**
     * The loosely shaped settings attached to every question type. Every field defaults, so a
     * settings object holding only maxLength, as in the second mock's essay, decodes with empty
     * options and subQuestions and null counts.
     */
    @Serializable
    data class AnswerSettings(
        val options: List<Option> = emptyList(),
        val maxAnswers: Int? = null,
        val minAnswers: Int? = null,
        val subQuestions: List<SubQuestion> = emptyList(),
        val maxLength: Int? = null
    ): MooEntity

    /**
     * Settings shape holding only options, with no defaults, so JSON lacking options will not
     * decode into it.
     */
    @Serializable
    data class ChoiceSettings(
        val options: List<Option>
    ): MooEntity

    /**
     * Adds optional answer-count bounds to the options. maxAnswers and minAnswers are nullable but
     * have no defaults, so with the default Json configuration both keys must be present even when
     * null.
     */
    @Serializable
    data class MultichoiceSettings(
        val options: List<Option>,
        val maxAnswers: Int?,
        val minAnswers: Int?
    ): MooEntity

    /**
     * Unlike AnswerSettings, maxLength here is a required non-null Int, so null or missing
     * maxLength fails to decode into this type.
     */
    @Serializable
    data class EssaySettings(
        val maxLength: Int
    ): MooEntity

    /**
     * Combines options with a required maxLength, and neither field has a default.
     */
    @Serializable
    data class MatrixSettings(
        val options: List<Option>,
        val maxLength: Int
    ): MooEntity

    /**
     * A row of a question with subquestions; its id is what SubQuestionAnswer.subQuestionId refers
     * to.
     */
    @Serializable
    data class SubQuestion(
        val id: String,
        val title: String
    ): MooEntity

    /**
     * Relative path for this API, presumably resolved against a base address set up outside this
     * class.
     */
    override val endpoint: String = "survey/questions"
    /**
     * Serializer for the mapped QuestionList, as opposed to the raw Contract serializer two lines
     * below.
     */
    override val entity: KSerializer<QuestionList> = QuestionList.serializer()
    /**
     * The mapper is typed to turn a decoded Contract into the QuestionList the rest of the app
     * works with. It is created once for each QuestionsApi instance.
     */
    override val mapper: Mapper<Contract, QuestionList> = QuestionsMapper()
    /**
     * Describes the raw wire shape that the mock body and responses are decoded against.
     */
    override val contract: KSerializer<Contract> = Contract.serializer()
    /**
     * The mock is built from response2, whose root key is "data", not from response1, which nests
     * its data under "response".
     */
    override val mockResponse = MockResponse(Companion.response2)
}
