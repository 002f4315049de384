/*
 * Converts the questions-endpoint contract into a QuestionList, keeping the server timestamp and
 * mapping each question with its dependency, answer and answer settings. Question types are
 * translated by matching enum constant names. The question's type also decides which field of the
 * stored answer is read: the single answer string, the multi-answer list or the per-subquestion
 * matrix answers. A null dependency, answer or answer settings stays null in the result, while an
 * unmatched type throws MooException and fails the whole mapping.
 */
package com.melralor.survey.module.data.questions

import com.melralor.core.implementations.MooException
import com.melralor.core.utils.Mapper
import com.melralor.survey.module.data.Answer
import com.melralor.survey.module.data.AnswerSettings
import com.melralor.survey.module.data.Option
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionDependency
import com.melralor.survey.module.data.QuestionList
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.SubQuestion
import com.melralor.survey.module.data.SubQuestionAnswer

class QuestionsMapper : Mapper<QuestionsApi.Contract, QuestionList>() {

    override fun mapFrom(from: QuestionsApi.Contract): QuestionList {
        return QuestionList(
            from.serverTimestamp,
            getQuestionList(from.list)
        )
    }

    /**
     * Keeps the API order of questions, and each entry becomes exactly one Question.
     */
    private fun getQuestionList(list: List<QuestionsApi.Question>): List<Question> {
        val resultList = mutableListOf<Question>()
        list.forEach {
            val settings = Question(
                it.id,
                getQuestionType(it.qtype.name),
                it.questionStatement,
                it.mandatory,
                getQuestionDependency(it.dependency),
                getAnswer(it),
                it.answerSettings?.run { getAnswerSettings(this) }
            )
            resultList.add(settings)
        }
        return resultList
    }

    /**
     * Matches by exact constant name: an API type named starRating maps only if QuestionType has a
     * constant spelled starRating, and otherwise a MooException is thrown.
     */
    private fun getQuestionType(type: String): QuestionType {
        QuestionType.values().forEach {
            if (it.name == type) return it
        }
        throw MooException("Not valid 'qType' value")
    }

    private fun getQuestionDependency(dependency: QuestionsApi.QuestionDependency?): QuestionDependency? {
        return dependency?.run { QuestionDependency(this.questionId, this.comparator, this.value) }
    }

    /**
     * Returns null when the question carries no answer. Otherwise the shape of the answer follows
     * the question type: the five single-value types read answer, multichoice reads multiAnswer,
     * and both matrix types map multiQuestionAnswer. Any other type throws.
     */
    private fun getAnswer(question: QuestionsApi.Question): Answer? {
        return question.answer?.run {
            Answer(
                this.timestamp,
                when (question.qtype) {
                    QuestionsApi.QuestionType.singlechoice,
                    QuestionsApi.QuestionType.essay,
                    QuestionsApi.QuestionType.rating,
                    QuestionsApi.QuestionType.starRating,
                    QuestionsApi.QuestionType.customRating -> {
                        this.getSimpleAnswer()
                    }
                    QuestionsApi.QuestionType.multichoice -> this.getMultiAnswer()
                    QuestionsApi.QuestionType.singleMatrix,
                    QuestionsApi.QuestionType.multiMatrix -> getMultiQuestionAnswer(this)
                    else -> throw MooException("Not valid 'qType'")
                }
            )
        }
    }

    private fun QuestionsApi.Answer.getSimpleAnswer(): String? {
        return this.answer
    }

    private fun QuestionsApi.Answer.getMultiAnswer(): List<String>? {
        return this.multiAnswer
    }

    private fun getMultiQuestionAnswer(answer: QuestionsApi.Answer): List<SubQuestionAnswer> {
        return this.getSubQuestionAnswerList(answer.multiQuestionAnswer)
    }

    /**
     * Each matrix answer becomes one SubQuestionAnswer that pairs a subquestion id with its chosen
     * answer, and the order is preserved.
     */
    private fun getSubQuestionAnswerList(list: List<QuestionsApi.SubQuestionAnswer>): List<SubQuestionAnswer> {
        val answerList = mutableListOf<SubQuestionAnswer>()
        list.forEach {
            answerList.add(getSubQuestionAnswer(it))
        }
        return answerList
    }

    private fun getSubQuestionAnswer(subQuestion: QuestionsApi.SubQuestionAnswer): SubQuestionAnswer {
        return SubQuestionAnswer(
            subQuestion.subQuestionId,
            subQuestion.answer
        )
    }

    /**
     * Options and subQuestions are mapped element by element, while maxAnswers, minAnswers and
     * maxLength are copied unchanged.
     */
    private fun getAnswerSettings(settings: QuestionsApi.AnswerSettings): AnswerSettings {
        return AnswerSettings(
            getOptions(settings.options),
            settings.maxAnswers,
            settings.minAnswers,
            getSubQuestions(settings.subQuestions),
            settings.maxLength
        )
    }

    private fun getOptions(list: List<QuestionsApi.Option>): List<Option> {
        val options = mutableListOf<Option>()
        list.forEach {
            options.add(getOption(it))
        }
        return options
    }

    /**
     * Keeps the id, label text, image and value together, so the domain Option mirrors the API
     * option one to one.
     */
    private fun getOption(option: QuestionsApi.Option): Option {
        return Option(
            option.id,
            option.option,
            option.image,
            option.value
        )
    }

    private fun getSubQuestions(list: List<QuestionsApi.SubQuestion>): List<SubQuestion> {
        val subQuestions = mutableListOf<SubQuestion>()
        list.forEach {
            subQuestions.add(getSubQuestion(it))
        }
        return subQuestions
    }

    private fun getSubQuestion(subQuestion: QuestionsApi.SubQuestion): SubQuestion {
        return SubQuestion(
            subQuestion.id,
            subQuestion.title
        )
    }
}
