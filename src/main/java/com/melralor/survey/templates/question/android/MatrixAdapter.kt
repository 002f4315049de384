/*
 * Renders a matrix question as a flat list of title and option rows, edits the Question's answer
 * in place on each tap, and then tells the caller through onChange. The rows are fixed at
 * construction from answerSettings, while the selection is re-read from question.answer on every
 * bind.
 */
package com.melralor.survey.templates.question.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.data.Answer
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.SubQuestionAnswer

/**
 * A matrix question: each sub-question's title followed by the question's options. The answer is
 * the list of (sub-question id, option id) pairs, one per sub-question for singleMatrix and any
 * number for multiMatrix.
 */
class MatrixAdapter(
    private val question: Question,
    private val resources: MooViewResources,
    private val enabled: Boolean,
    private val onChange: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Without answerSettings there are no rows, and the list is empty.
     */
    private val settings = question.answerSettings
    /** Rows: a sub-question title (option null) or one of its options. */
    private val rows = settings?.subQuestions.orEmpty().flatMap { sub ->
        listOf(sub.id to null) + settings?.options.orEmpty().map { sub.id to it }
    }

    /**
     * A null Answer, or an Answer whose value is null, reads as no selections.
     */
    @Suppress("UNCHECKED_CAST")
    private fun answers(): List<SubQuestionAnswer> = question.answer?.answer as List<SubQuestionAnswer>? ?: emptyList()

    override fun getItemCount() = rows.size

    /**
     * 0 for a sub-question title row, 1 for an option row.
     */
    override fun getItemViewType(position: Int) = if (rows[position].second == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.survey_questionlist_description_item else R.layout.survey_question_item_multichoice_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (subId, option) = rows[position]
        if (option == null) {
            holder.itemView.findViewById<MooText>(R.id.question_statement).text =
                settings?.subQuestions?.first { it.id == subId }?.title
            return
        }
        holder.itemView.findViewById<MooText>(R.id.option_answer).text = option.option
        val check = holder.itemView.findViewById<MooImage>(R.id.selected_image)
        check.setImage(resources.getImage("checkColor"))
        // A check shows only where both the sub-question id and the option id match a stored pair;
        // INVISIBLE keeps the row's layout.
        check.visibility = if (answers().any { it.subQuestionId == subId && it.answer == option.id }) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            if (!enabled) return@setOnClickListener
            val chosen = SubQuestionAnswer(subId, option.id)
            // For singleMatrix every stored pair of the tapped sub-question is dropped before the
            // new one is added, so [(s1,a),(s2,b)] plus a tap on (s1,c) gives [(s2,b),(s1,c)];
            // multiMatrix keeps the other pairs of s1.
            val others = answers().filter { it != chosen && (question.qtype == QuestionType.multiMatrix || it.subQuestionId != subId) }
            val updated = if (answers().contains(chosen)) others else others + chosen
            // A missing Answer is created with id 0.
            question.answer?.let { it.answer = updated } ?: run { question.answer = Answer(0, updated) }
            // Every row is rebound, since one tap can uncheck another row.
            notifyDataSetChanged()
            onChange()
        }
    }
}
