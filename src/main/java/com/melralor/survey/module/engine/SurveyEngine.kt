package com.melralor.survey.module.engine

import com.melralor.core.implementations.MooLog
import com.melralor.core.utils.MooDate
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyStatus
import java.text.ParseException
import java.util.Date

/**
 * Hidden questions never count as answered, and neither does a null answer.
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
			// Without answerSettings this yields null, which becomes false. With min == max the
			// count must match exactly. With only a min the count must be at least min, and max is
			// never checked. With only a max, any non-empty list passes.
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

fun Survey.clearAnswers() {
	userStatus = SurveyStatus.notAnswered
	questionList.forEach { it.answer = null }
}

fun Survey.invalidateResult() {
	MooLog.d("Survey", "Invalidating survey: $this")
	clearAnswers()
	resultValidity = null
}

/**
 * Unparseable or missing validity gives false and keeps the answers. A parsed date in the past
 * also clears the answers and the validity.
 */
fun Survey.isResultValid(): Boolean {
	val date = resultValidity?.let {
		try {
			MooDate(it)
		} catch (ignored: Exception) {
			null
		}
	}
	// A validity equal to the current instant still counts as valid.
	val result = date?.let { !it.getDate().before(Date()) } ?: false
	if (date != null && !result) invalidateResult()
	MooLog.d("Survey", "isValid($id): $result")
	return result
}
