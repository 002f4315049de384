/*
 * Converts a sync response from the API into the domain Sync object, including every new answer it
 * carries. mapFrom copies the plain fields and hands the status and the answer list to private
 * helpers. Each answer's API question type picks which field of the API answer is read:
 * single-value types yield a string, multichoice yields a string list and matrix types yield a
 * list of sub-question answers. Enum values cross between the two layers by matching constant
 * names, and any status or type with no counterpart ends the mapping with a MooException.
 */
package com.melralor.survey.module.data.sync

import com.melralor.core.implementations.MooException
import com.melralor.core.utils.Mapper
import com.melralor.survey.module.data.Answer
import com.melralor.survey.module.data.NewAnswer
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.SubQuestionAnswer
import com.melralor.survey.module.data.Sync
import com.melralor.survey.module.data.SyncStatus
import kotlinx.serialization.json.JsonArray

class SyncMapper : Mapper<SyncApi.ResponseContract, Sync>() {
    override fun mapFrom(from: SyncApi.ResponseContract): Sync {
        // The API status is matched to SyncStatus by its constant name, so both enums must keep
        // the same spelling or the whole mapping throws.
        return Sync(status = getStatus(from.status.name),
                timestampLastUpdate = from.timestampLastUpdate,
                message = from.message,
                newAnswers = getNewAnswer(from.newAnswers))
    }


	/**
	 * Keeps the input order, and an empty list gives an empty list.
	 */
	private fun getNewAnswer(list: List<SyncApi.NewAnswer>): List<NewAnswer> {
		val newAnswerList = mutableListOf<NewAnswer>()
		list.forEach {
			newAnswerList.add(NewAnswer(questionId = it.questionId,
					qType = getQuestionType(it.qtype.name),
					answer = getAnswer(it)))
		}
		return newAnswerList
	}

	private fun getAnswer(newAnswer: SyncApi.NewAnswer): Answer {
		val answer = newAnswer.answer
		// The API type, not the mapped domain type, decides the answer shape; for example, a
		// multichoice answer reads multiAnswer and ignores the single answer field.
		val answerDataClass = when (newAnswer.qtype) {
			SyncApi.QuestionType.singlechoice,
			SyncApi.QuestionType.essay,
			SyncApi.QuestionType.rating,
			SyncApi.QuestionType.starRating,
			SyncApi.QuestionType.customRating -> getSimpleAnswer(answer)
			SyncApi.QuestionType.multichoice -> getMultiAnswer(answer)
			SyncApi.QuestionType.singleMatrix, SyncApi.QuestionType.multiMatrix -> getMultiQuestionAnswer(answer)
			else -> throw MooException("Not valid 'qType'")
		}
		// The timestamp comes from the API answer whatever the question type.
		return Answer(timestamp = answer.timestamp, answer = answerDataClass)
	}

	/**
	 * Scans all constants in order and returns the first one whose name is equal; no match throws
	 * rather than falling back to a default.
	 */
	private fun getStatus(status: String): SyncStatus {
		SyncStatus.values().forEach {
			if (it.name == status) {
				return it
			}
		}
		throw MooException("Not valid 'status' value")
	}

	private fun getQuestionType(type: String): QuestionType {
		QuestionType.values().forEach {
			if (it.name == type) {
				return it
			}
		}
		throw MooException("Not valid 'qType' value")
	}

	private fun getSimpleAnswer(answer: SyncApi.Answer): String? {
		return answer.answer
	}

	private fun getMultiAnswer(answer: SyncApi.Answer): List<String> {
		return answer.multiAnswer
	}

	private fun getMultiQuestionAnswer(answer: SyncApi.Answer): List<SubQuestionAnswer> {
		return getSubQuestionAnswerList(answer.multiQuestionAnswer)
	}

	private fun getSubQuestionAnswerList(list: List<SyncApi.SubQuestionAnswer>): List<SubQuestionAnswer> {
		val subQuestionAnswerList = mutableListOf<SubQuestionAnswer>()
		list.forEach {
			subQuestionAnswerList.add(getSubQuestionAnswer(it))
		}
		return subQuestionAnswerList
	}

	private fun getSubQuestionAnswer(subQuestion: SyncApi.SubQuestionAnswer): SubQuestionAnswer {
		// The sub-question id is kept as subQuestionId on the domain object.
		return SubQuestionAnswer(subQuestionId = subQuestion.subQuestionId, answer = subQuestion.answer)
	}

	private fun <T> JsonArray.toList(): List<T> {
		return toList()
	}

}
