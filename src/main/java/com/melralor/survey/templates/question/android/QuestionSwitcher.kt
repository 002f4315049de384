/*
 * Shows one survey question at a time inside parentView, building each view on demand rather than
 * through a RecyclerView adapter. setList must run first: it turns the question list into Item
 * entries tagged with an ItemType and records whether answers can still be edited. showView then
 * inflates the layout for that position's type via onCreateView, binds it in decorView and swaps
 * it into parentView under a slide transition. The bound widgets write the user's input straight
 * into the Question's answer field and then tell the listener, so the Question objects are the
 * state shared between this class and its caller.
 */
package com.melralor.survey.templates.question.android

import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooEditTextView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.hideKeyboard
import com.melralor.survey.R
import com.melralor.survey.module.data.Answer
import com.melralor.survey.module.data.AnswerSettings
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyStatus

/**
 * listener receives answer changes, resources supplies strings, images and theme styles, and
 * parentView is emptied and refilled on each showView that changes position.
 */
class QuestionSwitcher(
    val listener: OnClickListener,
    val resources: MooViewResources,
    val parentView: ViewGroup) {

    companion object { const val TAG = "QuestionAdapter2" }

    /**
     * value is typed Any, but setList only ever stores the Question itself and decorView casts it
     * back, so storing anything else would fail that cast.
     */
    class Item(val type: ItemType, val value: Any)
    /**
     * Replaced with a new list, not cleared, on each setList; indices into it are the positions
     * that showView, getItemViewType and decorView take.
     */
    var internalList: MutableList<Item> = mutableListOf()

    /**
     * Selects both the layout onCreateView inflates and the branch decorView binds with; RATING
     * and STARRATING share both, and NONE gets a layout but no binding.
     */
    enum class ItemType(val value: Int) {
        NONE(-1),
        DESCRIPTION(0),
        ESSAY(1),
        MULTICHOICE(2),
        SINGLECHOICE(3),
        RATING(4),
        STARRATING(5),
        CUSTOMRATING(6),
        MATRIX(7)
    }

    /**
     * False once the survey's userStatus is answered; it disables the essay input and the choice
     * and rating lists, and blocks custom rating taps through the early return in their click
     * handler. Stays true until setList runs.
     */
    var editable = true

    /**
     * Hidden questions still get a NONE item, so their index stays the same as in data. Every
     * visible question type gets an item, so positions match the question list's.
     */
    fun setList(survey: Survey, data: List<Question>) {
        // A fresh list, so items from an earlier survey never carry over into this one.
        internalList = mutableListOf()
        editable = (survey.userStatus != SurveyStatus.answered)
        for (i in data) {
            if (i.isVisible) {
                // A visible question whose qtype matches none of the branches below adds no item
                // at all.
                when (i.qtype) {
                    QuestionType.description -> {
                        internalList.add(Item(ItemType.DESCRIPTION, i))
                    }
                    QuestionType.essay -> {
                        internalList.add(Item(ItemType.ESSAY, i))
                    }
                    QuestionType.multichoice -> {
                        internalList.add(Item(ItemType.MULTICHOICE, i))
                    }
                    QuestionType.singlechoice -> {
                        internalList.add(Item(ItemType.SINGLECHOICE, i))
                    }
                    QuestionType.rating -> {
                        internalList.add(Item(ItemType.RATING, i))
                    }
                    QuestionType.starRating -> {
                        internalList.add(Item(ItemType.STARRATING, i))
                    }
                    QuestionType.customRating -> {
                        internalList.add(Item(ItemType.CUSTOMRATING, i))
                    }
                    // Both matrix kinds map to one item type, so they share a layout and the same
                    // binding branch.
                    QuestionType.singleMatrix, QuestionType.multiMatrix -> {
                        internalList.add(Item(ItemType.MATRIX, i))
                    }
                    else -> {}
                }
            } else
                internalList.add(Item(ItemType.NONE, i))
        }

    }

    /**
     * Inflates a new, unattached view on every call (attachToRoot is false), so showView must add
     * it to parentView itself; nothing is cached or reused between positions.
     */
    fun onCreateView(parent: ViewGroup, viewType: ItemType): View {
        return when (viewType) {
            ItemType.NONE -> {
                LayoutInflater.from(parent.context)
                .inflate(R.layout.survey_question_item_none, parent, false)
            }
            ItemType.DESCRIPTION -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.survey_question_item_description, parent, false)
            }
            ItemType.ESSAY -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.survey_question_item_essay, parent, false)
            }
            ItemType.MULTICHOICE -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.survey_question_item_multichoice, parent, false)
            }
            // Single choice and matrix reuse the multichoice layout, which is why decorView binds
            // them with MultichoiceViewHolder.
            ItemType.SINGLECHOICE, ItemType.MATRIX -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.survey_question_item_multichoice, parent, false)
            }
            // Plain and star ratings share one layout; decorView binds both with
            // RatingsViewHolder.
            ItemType.RATING,
            ItemType.STARRATING -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.survey_question_item_rating, parent, false)
            }
            // Custom ratings use a separate layout whose option row is a LinearLayout that
            // generateCustomRatingView fills at bind time.
            ItemType.CUSTOMRATING -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.survey_question_item_ratings, parent, false)
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside internalList, so callers must pass
     * positions from the last setList.
     */
    fun getItemViewType(position: Int): ItemType {
        return internalList[position].type
    }

    /**
     * -1 means nothing has been shown yet, so the first showView call always builds a view.
     * setList does not reset it, so after loading a new list, showing the same position as before
     * is skipped.
     */
    var currentPosition = -1

    /**
     * Rebuilds the view from scratch for each new position; entered answers live in the Question
     * objects, which is why returning to an earlier position shows what was saved there.
     */
    fun showView(position: Int) {
        if (currentPosition != position) {
            // beginDelayedTransition must come before the child is removed and added, because it
            // captures the current scene and animates the changes made afterwards, here sliding in
            // from the end edge.
            TransitionManager.beginDelayedTransition(parentView, TransitionSet().addTransition(
                Slide(Gravity.END)))
            val view = onCreateView(parentView, getItemViewType(position))
            // Binding happens before the view is attached, so its content is already filled when
            // the transition captures the new scene.
            decorView(view, getItemViewType(position), position)
            // parentView holds only the current question; the previous view and the listeners
            // bound to it are dropped here.
            parentView.removeAllViews()
            var params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            parentView.addView(view, params)
            // Recorded only after the swap; if binding throws, the old view and the old position
            // both remain.
            currentPosition = position
        } else {
            MooLog.d(TAG, "Ignoring position")
        }
    }

    /**
     * Creates the holder for the given type, applies theme styles and fills it from the question
     * at position. position is also handed to listener.onClick so the caller knows which question
     * changed.
     */
    fun decorView(view: View, itemType: ItemType, position: Int) {
        // get data
        var question: Question = internalList[position].value as Question
        // NONE falls to the empty else branch, leaving its placeholder layout unbound.
        when (itemType) {
            ItemType.DESCRIPTION -> {
                val holder = DescriptionViewHolder(view)
                applyDescriptionTheme(holder)
                // update statement
                var statement: MooText = holder.statement
                statement.setHtml(question.questionStatement)
            }
            ItemType.ESSAY -> {
                val holder = EssayViewHolder(view)
                applyEssayTheme(holder)
                // update statement
                var statement: MooText = holder.statement
                statement.setHtml(question.questionStatement)
                // update mandatory label
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                } else {
                    holder.mandatory.visibility = View.GONE
                }
                // subscribe to changes
                var answer: MooEditTextView = holder.answer
                answer.hint = resources.getString("inputTextPlaceholder")
                // Filling the text before the TextWatcher is added keeps this initial fill from
                // being written back into the answer.
                answer.setText(question.answer?.answer as String?)
                // Without answerSettings or a maxLength, setMaxLen is not called and the input
                // keeps the limit its layout gives it.
                question.answerSettings?.let {
                    it.maxLength?.let {
                        answer.setMaxLen(it)
                    }
                }
                // Losing focus hides the soft keyboard through the item view, since the input may
                // be dropped on the next showView.
                answer.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        MooLog.d(TAG, "Essay focus lost")
                        holder.itemView.hideKeyboard()
                    }
                }
                var max: MooText = holder.max
                // Counts trimmed characters against maxLength, with 0 shown when no limit is set:
                // a saved answer of "  hi " with maxLength 200 gives the format arguments 2 and
                // 200.
                max.text = String.format(
                    resources.getString("currentMaxChars"),
                    (question.answer?.answer as String?)?.trim()?.length ?: 0,
                    (question.answerSettings?.maxLength ?: 0))
                answer.addTextChangedListener(object:
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int) {
                    }

                    // Runs after every edit: it refreshes the counter the same way as above and
                    // stores the untrimmed text, so "  hi " is saved with its spaces while the
                    // counter shows 2.
                    override fun afterTextChanged(s: Editable?) {
                        var max: MooText = holder.max
                        max.text = String.format(
                            resources.getString("currentMaxChars"),
                            s?.trim()?.length ?: 0,
                            (question.answerSettings?.maxLength ?: 0))
                        // An existing Answer is updated in place; otherwise a new Answer with id 0
                        // is created. Typing never notifies listener, so the caller only sees
                        // essay text by reading the question.
                        question.answer?.let {
                            it.answer = s.toString()
                        } ?: run {
                            question.answer = Answer(0, s.toString())
                        }
                    }
                })
                // Applied after the watcher is attached; a disabled input still shows the loaded
                // text but takes no edits.
                answer.setEnabled(editable)
            }
            ItemType.MULTICHOICE -> {
                val holder = MultichoiceViewHolder(view)
                applyMultichoiceTheme(holder)

                // update statement
                var statement: MooText = holder.statement
                statement.setHtml(question.questionStatement)
                // update mandatory label
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                } else {
                    holder.mandatory.visibility = View.GONE
                }
                // update min/max label
                question.answerSettings?.let {
                    val minMaxLabel = holder.max
                    // Branches are tried in order: no limits gives selectAtLeastOneOption; min =
                    // max = 1 gives selectOneOption; min = max = 3 gives selectXOptions with "3";
                    // min 2 with max 5 or no max gives selectAtLeastXOptions with "2"; anything
                    // else, such as min 1 with max 4 or only a max of 3, clears the label. Without
                    // answerSettings the label keeps its layout text.
                    when {
                        it.minAnswers == null && it.maxAnswers == null -> {
                            minMaxLabel.text = resources.getString("selectAtLeastOneOption")
                        }
                        (it.minAnswers != null && it.maxAnswers != null) &&
                        (it.minAnswers == it.maxAnswers) &&
                        (it.minAnswers == 1) -> {
                            minMaxLabel.text = resources.getString("selectOneOption")
                        }
                        (it.minAnswers != null && it.maxAnswers != null) &&
                                (it.minAnswers == it.maxAnswers) &&
                                (it.minAnswers!! > 1) -> {
                            minMaxLabel.text =
                                String.format(
                                    resources.getString("selectXOptions"),
                                    it.minAnswers.toString())
                        }
                        (it.minAnswers != null && it.minAnswers!! > 1) -> {
                            minMaxLabel.text =
                                String.format(
                                    resources.getString("selectAtLeastXOptions"),
                                    it.minAnswers.toString())
                        }
                        else -> {
                            minMaxLabel.text = null
                        }
                    }
                }
                // make adapter
                val adapter = MultichoiceAdapter(object : MultichoiceAdapter.OnClickListener {
                    // The adapter hands back the full list of selected options on each tap, and
                    // that list replaces the stored answer.
                    override fun onClick(selected: List<String>) {
                        question.answer?.let {
                            it.answer = selected
                        } ?: run {
                            question.answer = Answer(0, selected)
                        }
                        // Multichoice reports through onMultichoiceClick, not onClick, so the
                        // caller receives no question or position for it.
                        listener.onMultichoiceClick()
                    }
                }, resources, editable)
                holder.list.layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false)
                // Each showView inflates a new view and holder, so the divider is added only once
                // to this list.
                holder.list.addItemDecoration(holder.itemDecoration)
                holder.list.adapter = adapter
                // Runs after the adapter is attached to the list, handing it the question to build
                // its rows from.
                adapter.setList(question)
                holder.list.setEnabled(editable)
            }
            ItemType.SINGLECHOICE -> {
                val holder = MultichoiceViewHolder(view)
                applyMultichoiceTheme(holder)
                // update statement
                var statement: MooText = holder.statement
                statement.setHtml(question.questionStatement)
                // update mandatory label
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                } else {
                    holder.mandatory.visibility = View.GONE
                }
                // update min/max label
                val minMaxLabel = holder.max
                // Always the single-option message; answerSettings limits are not read for this
                // type.
                minMaxLabel.text = resources.getString("selectOneOption")

                // make adapter
                MooLog.d("QuestionAdapter", "Enabled: ${editable}")
                // Each pick replaces the stored answer with the chosen option string, which may be
                // null, and then reports the question and its position to listener.onClick.
                val adapter = SinglechoiceAdapter(object : SinglechoiceAdapter.OnClickListener {
                    override fun onClick(answer: String?) {
                        MooLog.d("QuestionAdapter", "onItemClick ${question.answer} ($position)")
                        question.answer?.let {
                            it.answer = answer
                        } ?: run {
                            question.answer = Answer(0, answer)
                        }
                        listener.onClick(question, position)
                    }
                }, resources, editable)
                holder.list.layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false)
                holder.list.addItemDecoration(holder.itemDecoration)
                holder.list.adapter = adapter
                adapter.setList(question)
                holder.list.setEnabled(editable)
            }
            ItemType.RATING,
            ItemType.STARRATING -> {
                val holder = RatingsViewHolder(view)
                applyRatingsTheme(holder)
                // update statement
                var statement: MooText = holder.statement
                statement.setHtml(question.questionStatement)
                // update mandatory label
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                } else {
                    holder.mandatory.visibility = View.GONE
                }
                // hide min/max label
                val minMaxLabel = holder.max
                // Ratings show no selection-limit text, so the label is removed from layout.
                minMaxLabel.visibility = View.GONE
                // make adapter
                val adapter = RatingAdapter(object : RatingAdapter.OnClickListener {
                    override fun onClick(answer: String?) {
                        MooLog.d("QuestionAdapter", "answer for ${question.id}: ${answer}")
                        question.answer?.let {
                            it.answer = answer
                        } ?: run {
                            question.answer = Answer(0, answer)
                        }
                        listener.onClick(question, position)
                    }
                }, resources, editable)
                // A wrapping row layout lets rating options flow onto further lines when they do
                // not fit on one.
                var manager = FlexboxLayoutManager(holder.itemView.context)
                manager.flexDirection = FlexDirection.ROW
                manager.flexWrap = FlexWrap.WRAP
                holder.list.layoutManager = manager
                // With no item animator, adapter updates redraw rating items without
                // RecyclerView's default change animations.
                holder.list.itemAnimator = null
                holder.list.adapter = adapter
                adapter.setList(question)
                holder.list.setEnabled(editable)
            }
            ItemType.CUSTOMRATING -> {
                // No theme method runs for this holder; option labels are styled one by one in
                // generateCustomRatingView.
                val holder = CustomRatingViewHolder(view)
                // update statement
                var statement: MooText = holder.statement
                statement.setHtml(question.questionStatement)
                // update mandatory label
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                } else {
                    holder.mandatory.visibility = View.GONE
                }
                // update layout
                question.answerSettings?.let {
                    // Without answerSettings there are no options, so the answer row stays empty.
                    generateCustomRatingView(holder, it, question, position)
                }
            }
            ItemType.MATRIX -> {
                val holder = MultichoiceViewHolder(view)
                applyMultichoiceTheme(holder)
                holder.statement.setHtml(question.questionStatement)
                // Unlike the other branches, the mandatory text is set even when the label is
                // hidden.
                holder.mandatory.visibility = if (question.mandatory) View.VISIBLE else View.GONE
                holder.mandatory.text = resources.getString("mandatory")
                holder.max.visibility = View.GONE
                holder.list.layoutManager = LinearLayoutManager(holder.itemView.context)
                // The matrix adapter receives the whole question and calls back with no arguments;
                // the lambda then reports this question and position. No divider decoration is
                // added for matrices.
                holder.list.adapter = MatrixAdapter(question, resources, editable) { listener.onClick(question, position) }
            }
            else -> {}
        }
    }

    /**
     * The holders here are plain wrappers that look up their views once; only
     * CustomRatingViewHolder extends RecyclerView.ViewHolder.
     */
    class DescriptionViewHolder(val itemView: View) {
        val statement: MooText = itemView.findViewById(R.id.question_statement)
    }

    /**
     * Each apply*Theme method skips any style the theme does not define, leaving the layout's own
     * look for that part.
     */
    private fun applyDescriptionTheme(holder: DescriptionViewHolder) {
        resources.theme.getStyle("survey_question_statement")?.let {
            holder.statement.setStyle(it)
        }
    }

    class EssayViewHolder(val itemView: View) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block) as ViewGroup
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        val answer: MooEditTextView = itemView.findViewById(R.id.question_answer)
        val max: MooText = itemView.findViewById(R.id.max_label)
    }

    private fun applyEssayTheme(holder: EssayViewHolder) {
        // setup block background color
        resources.theme.getStyle("survey_question_background")?.let {
            it.backgroundColor?.let {
                holder.statementBlock.setBackgroundColor(it)
            }
        }
        // setup statement
        resources.theme.getStyle("survey_question_statement")?.let {
            holder.statement.setStyle(it)
        }
        // setup mandatory
        resources.theme.getStyle("survey_question_mandatory")?.let {
            holder.mandatory.setStyle(it)
        }
        // setup inputText
        resources.theme.getStyle("survey_question_inputText")?.let {
            holder.answer.setStyle(it)
        }
        // setup inputTextPlaceholder
        resources.theme.getStyle("survey_question_inputTextPlaceholder")?.let {
            // Only the placeholder style's fontColor is used, and it becomes the hint colour.
            it.fontColor?.let {
                holder.answer.setHintTextColor(it)
            }
        }
        // setup maxChars
        resources.theme.getStyle("survey_question_maxChars")?.let {
            holder.max.setStyle(it)
        }

    }

    class MultichoiceViewHolder(val itemView: View) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block) as ViewGroup
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        val list: RecyclerView = itemView.findViewById(R.id.question_answer_list)
        val max: MooText = itemView.findViewById(R.id.max_label)
        val lineSeperator: MooShape = itemView.findViewById(R.id.separator)
        /**
         * Created with the holder so that applyMultichoiceTheme can replace its drawable before
         * decorView adds it to the list.
         */
        val itemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
    }

    class SinglechoiceViewHolder(val itemView: View) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block) as ViewGroup
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        val list: RecyclerView = itemView.findViewById(R.id.question_answer_list)
        val max: MooText = itemView.findViewById(R.id.max_label)
        val lineSeperator: MooShape = itemView.findViewById(R.id.separator)
        val itemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
    }

    private fun applyMultichoiceTheme(holder: MultichoiceViewHolder) {
        // setup block background color
        resources.theme.getStyle("survey_question_background")?.let {
            it.backgroundColor?.let {
                holder.statementBlock.setBackgroundColor(it)
            }
        }
        // setup statement
        resources.theme.getStyle("survey_question_statement")?.let {
            holder.statement.setStyle(it)
        }
        // setup mandatory
        resources.theme.getStyle("survey_question_mandatory")?.let {
            holder.mandatory.setStyle(it)
        }
        // setup minMaxLabel
        resources.theme.getStyle("survey_question_selectNumberOptionsMessage")?.let {
            holder.max.setStyle(it)
        }
        // setup separator
        resources.theme.getStyle("survey_question_listItemSeparator")?.let {
            it.backgroundColor?.let {
                // DividerItemDecoration draws each vertical divider at its drawable's intrinsic
                // height, so this 1 by 1 shape gives a one-pixel line in the theme colour.
                var shape = ShapeDrawable()
                shape.intrinsicWidth = 1
                shape.intrinsicHeight = 1
                shape.paint.color = it
                holder.itemDecoration.setDrawable(shape)
            }
            // Applied whether or not the style carries a background colour.
            holder.lineSeperator.setStyle(it)
        }

    }

    class RatingsViewHolder(val itemView: View) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)  as ViewGroup
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        val list: RecyclerView = itemView.findViewById(R.id.question_answer_list)
        val max: MooText = itemView.findViewById(R.id.max_label)
    }

    /**
     * Styles only the statement block, statement and mandatory label; the rating items and the
     * limit label get nothing here.
     */
    private fun applyRatingsTheme(holder: RatingsViewHolder) {
        // setup block background color
        resources.theme.getStyle("background")?.let {
            it.backgroundColor?.let {
                holder.statementBlock.setBackgroundColor(it)
            }
        }
        // setup statement
        resources.theme.getStyle("statement")?.let {
            holder.statement.setStyle(it)
        }
        // setup mandatory
        resources.theme.getStyle("mandatory")?.let {
            holder.mandatory.setStyle(it)
        }
    }

    /**
     * Holds the views of one inflated custom rating option; mooText is the theme MooText type, not
     * the widget MooText the question holders use.
     */
    class CustomViewHolders(itemView:View) {
        val cardView:CardView = itemView.findViewById(R.id.cardView)
        val mooText: com.melralor.core.implementations.theme.MooText = itemView.findViewById(R.id.moo_text)
        val mooImage: MooImage = itemView.findViewById(R.id.moo_image)

    }

    /**
     * Its answer row starts empty and receives the option views that generateCustomRatingView
     * adds.
     */
    class CustomRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)  as ViewGroup
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        val answer: LinearLayout = itemView.findViewById(R.id.question_answer_list)
    }

    /**
     * Holder and frame view pairs for the custom rating options now shown, in option order, so
     * entry i belongs to option i; the click handler relies on that to match a tapped view to its
     * option.
     */
    private val customList:MutableList<Pair<CustomViewHolders,View>> = mutableListOf()

    /**
     * Builds one weighted view per shown option, marks the chosen one with its selected image and
     * wires each view to update selection flags, images and the question's answer.
     */
    private fun generateCustomRatingView(hold:CustomRatingViewHolder, answerSetting: AnswerSettings, question: Question, position: Int){
        // Cleared on each call because the entries must belong to the views built now; leftovers
        // from a previous question would break the index match.
        customList.clear()
        // at most 7 options are shown
        val element = if (answerSetting.options.isNullOrEmpty().not()) {
            when  {
                answerSetting.options.size < 7  ->  answerSetting.options.size
                else -> 7
            }
        } else {
            0
        }
        // Ten options give element 7, four give 4, and null or empty options give 0, in which case
        // no views are built.
        for (i in 0 until element){
            hold.answer?.let {
                val layout: Pair<CustomViewHolders, View> = initLayout(it)
                val frameView: View = layout.second
                val customHolders: CustomViewHolders = layout.first
                // A generated id makes each frame's id distinct, which is what the click handler
                // compares against customList.
                frameView.id = View.generateViewId()
                // Width 0 with weight 1 splits the row equally among the options, so five options
                // each take a fifth of it.
                val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                params.weight = 1F
                customHolders.cardView.cardElevation = 0F
                resources.theme.getStyle("questionOptionLabel")?.let {
                    customHolders.mooText.setStyle(it)
                }
                customHolders.mooText.setText(answerSetting.options[i].option)
                // An option counts as chosen if its isSelected flag is set or its id equals the
                // stored answer, so a saved answer shows as selected even when every flag is
                // false.
                if (answerSetting.options[i].isSelected || answerSetting.options[i].id == question.answer?.answer){
                    answerSetting.options[i].image?.let {
                        // The selected image is looked up under the option's image name with
                        // "selected" appended; an option without an image keeps its layout image.
                        var image = resources.getImage("${it}selected")
                        customHolders.mooImage.setImage(image)
                    }
                } else {
                    answerSetting.options[i].image?.let {
                        var image = resources.getImage(it)
                        customHolders.mooImage.setImage(image)
                    }

                }
                frameView.layoutParams = params
                hold.answer.addView(frameView)
                // select the clicked option and deselect all others, then save it as the answer
                frameView.setOnClickListener { View ->
                    if (!editable) return@setOnClickListener
                    // Every shown option is visited: the tapped one gets its selected image and
                    // flag, the rest return to the plain image with the flag cleared.
                    for (i in 0 until element){
                        if (View.id == customList[i].second.id){
                            answerSetting.options[i].image?.let {
                                var image = resources.getImage(it+"selected")
                                customList[i].first.mooImage.setImage(image)
                            }
                            answerSetting.options[i].isSelected = true
                        }else {

                            answerSetting.options[i].image?.let {
                                var image = resources.getImage(it)
                                customList[i].first.mooImage.setImage(image)
                            }
                            answerSetting.options[i].isSelected = false
                        }

                    }
                    // Only the shown options are searched; after the loop the tapped option is the
                    // only one flagged among them, so its id becomes the answer.
                    val selected = answerSetting.options.take(element).firstOrNull { it.isSelected }?.id
                    question.answer?.let { it.answer = selected } ?: run { question.answer = Answer(0, selected) }
                    listener.onClick(question, position)
                }
                // Clicks can only arrive after the loop ends, by which time customList holds all
                // element entries the handler indexes.
                customList.add(Pair(customHolders, frameView))
            }

        }

    }

    private fun initLayout(rating:LinearLayout): Pair<CustomViewHolders, View> {
        // Inflated without a parent, so the layout root's own params are not applied; the caller
        // sets LinearLayout params instead.
        val frameView = LinearLayout.inflate(rating.context, R.layout.survey_question_item_custom_rating,null)
        val customHolders = CustomViewHolders(frameView)
        return Pair(customHolders, frameView)

    }


    /**
     * onMultichoiceClick has an empty default, so an implementer that ignores multichoice changes
     * only needs onClick.
     */
    interface OnClickListener {
        fun onClick(item: Question, position: Int)
        fun onMultichoiceClick() {}
    }

}
