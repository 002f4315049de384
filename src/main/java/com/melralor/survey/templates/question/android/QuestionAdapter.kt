/*
 * Shows a survey's questions as a scrolling list of cards, one card per visible question, and
 * writes the user's input back into each bound Question. setList filters the questions and tags
 * each with an ItemType; that type's int value is the RecyclerView view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key on the same number. Binding fills the inflated
 * card, applies theme styles looked up by key in MooViewResources, and either builds a nested
 * option adapter or adds option rows directly. Answers are stored by mutating question.answer. The
 * editable flag, derived in setList, decides whether inputs are enabled. Until setList runs, the
 * list is empty and nothing is shown.
 */
package com.melralor.survey.templates.question.android

import android.text.Editable
import android.text.TextWatcher
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooEditTextView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.hideKeyboard
import com.melralor.survey.R
import com.melralor.survey.module.data.Answer
import com.melralor.survey.module.data.AnswerSettings
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyStatus

/***********************************************************************************************************************
 * <p>
 * QuestionAdapter
 * </p>
 *
 */
class QuestionAdapter(val listener: OnClickListener, val resources: MooViewResources) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the tag passed to MooLog when a single-choice or rating answer is chosen.
     */
    companion object {
        const val TAG = "QuestionAdapter"
    }

    /**
     * Set in onAttachedToRecyclerView and only read in onBindViewHolder to hide the keyboard; it
     * stays null until the adapter is attached, and the safe call then skips the hide.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Replaced as a whole by setList. Every entry holds a Question in value, which
     * onBindViewHolder relies on when it casts.
     */
    var internalList: MutableList<Item> = ArrayList()
    /**
     * True unless the survey's userStatus is answered. It is read at bind time, so changing it
     * only affects cards bound afterwards.
     */
    var editable = true
    private val textList: MutableList<LinearLayout> = ArrayList()
    /**
     * Filled by generateImage with one star per option, in option order, so index j here matches
     * options[j] inside the star click handler.
     */
    private val imageList: MutableList<MooImage> = ArrayList()
    /**
     * Holds the option views built by the most recent generateCustomRatingView call, as (holder,
     * view) pairs.
     */
    private val customList: MutableList<Pair<QuestionAdapter.CustomViewHolders, View>> = ArrayList()

    /*******************************************************************************************************************
     * Initializes the internal references of the Adapter
     ******************************************************************************************************************/
    fun setList(survey: Survey, data: List<Question>) {
        // An answered survey becomes read-only. Any other status, including one not yet started,
        // keeps the inputs enabled.
        editable = survey.userStatus != SurveyStatus.answered
        // Folds into a fresh list, so the earlier list is dropped rather than appended to. Hidden
        // questions are skipped, and any qtype outside these seven matches the empty else branch
        // and is left out. For example, five visible questions of which one has an unlisted qtype
        // give four items.
        internalList = data.fold(ArrayList()) { list, item ->
            if (item.isVisible) {
                // Each QuestionType maps one-to-one to an ItemType, and only these seven types can
                // ever reach onCreateViewHolder.
                when (item.qtype) {
                    QuestionType.description -> list.add(Item(ItemType.DESCRIPTION, item))
                    QuestionType.essay -> list.add(Item(ItemType.ESSAY, item))
                    QuestionType.multichoice -> list.add(Item(ItemType.MULTICHOICE, item))
                    QuestionType.singlechoice -> list.add(Item(ItemType.SINGLECHOICE, item))
                    QuestionType.rating -> list.add(Item(ItemType.RATING, item))
                    QuestionType.starRating -> list.add(Item(ItemType.STARRATING, item))
                    QuestionType.customRating -> list.add(Item(ItemType.CUSTOMRATING, item))
                    else -> { }
                }
            }
            // The accumulator must be returned from every fold step, skipped questions included,
            // or later items would be lost.
            list
        }

        // Any number of items may have changed, so the whole list is redrawn rather than a single
        // range.
        notifyDataSetChanged()
    }

    /*******************************************************************************************************************
     * OnCreateViewHolder() creates a ViewHolder for the Question
     *
     * @param parent    -   the ViewGroup into which the new view be added
     * @param viewType  -   the view type of the new view
     * @return          - the created ViewHolder
     ******************************************************************************************************************/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the int from getItemViewType, so each branch tests an ItemType.value. The
        // numbers must stay in step with the enum.
        return when (viewType) {
            ItemType.DESCRIPTION.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_description, parent, false)

                // The early return gives the same result as the branch value. This is the only
                // holder left recyclable, and its binding only sets text.
                return DescriptionViewHolder(view)
            }
            ItemType.ESSAY.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_essay, parent, false)

                // Binding adds a TextWatcher without removing the old one. Keeping this holder out
                // of the recycle pool stops one card's watchers from being carried to another
                // position.
                EssayViewHolder(view).apply {
                   setIsRecyclable(false)
                }
            }
            // Binding adds an item decoration and a new nested adapter each time, so this holder
            // is also kept out of the recycle pool.
            ItemType.MULTICHOICE.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_multichoice, parent, false)

                MultichoiceViewHolder(view).apply {
                    setIsRecyclable(false)
                }
            }
            // Single-choice reuses the multichoice layout. Only the holder class differs, which
            // selects the single-choice branch in onBindViewHolder.
            ItemType.SINGLECHOICE.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_multichoice, parent, false)

                SinglechoiceViewHolder(view).apply {
                    setIsRecyclable(false)
                }
            }
            ItemType.RATING.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_rating, parent, false)

                RatingsViewHolder(view).apply {
                    setIsRecyclable(false)
                }
            }
            // Star ratings get the same layout and holder class as plain ratings, so they are
            // bound through the RatingsViewHolder branch.
            ItemType.STARRATING.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_rating, parent, false)

                RatingsViewHolder(view).apply {
                    setIsRecyclable(false)
                }
            }
            // Binding appends option views to the holder's answer layout, so reusing the holder
            // would stack rows from several questions. It is therefore not recyclable.
            ItemType.CUSTOMRATING.value -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.survey_question_item_ratings, parent, false)

                CustomRatingViewHolder(view).apply {
                    setIsRecyclable(false)
                }
            }
            else -> {
                // setList never stores any other type, so this is reached only if ItemType gains a
                // value with no branch here.
                throw MooException("Invalid viewType: '$viewType")
            }
        }
    }

    /*******************************************************************************************************************
     * onAttachedToRecyclerView() initializes the recyclerView property after the adapter has been set
     *
     * @param recyclerView - the RecyclerView which the adapter is assigned to
     ******************************************************************************************************************/
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The base call runs before the reference is stored.
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }

    /*******************************************************************************************************************
     * getItemCount() gets the size of the data list, used to determine how many items to create the layout for
     ******************************************************************************************************************/
    override fun getItemCount(): Int {
        // Counts only the visible, supported questions kept by setList, not every question passed
        // in.
        return internalList.size
    }

    /*******************************************************************************************************************
     * getItemViewType() gets the view type for a given holder
     *
     * @param position  -   the position of the holder in recyclerview
     * @return          -   the view type
     ******************************************************************************************************************/
    override fun getItemViewType(position: Int): Int {
        // Returns the ItemType's int, for example 3 for a single-choice question, which
        // onCreateViewHolder turns back into a SinglechoiceViewHolder.
        return internalList[position].type.value
    }

    /*******************************************************************************************************************
     * OnBindViewHolder is the entry point for binding data into each ViewHolder
     *
     * @param holder    -   the ViewHolder
     * @param position  -   the position of the ViewHolder in the list
     ******************************************************************************************************************/
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because setList wraps only Question objects.
        val question: Question = internalList[position].value as Question

        // Runs on every bind, so scrolling a new card into view also closes an open keyboard.
        recyclerView?.hideKeyboard()

        // Branches on the holder class rather than on the item type. Star ratings therefore take
        // the RatingsViewHolder branch.
        when (holder) {
            is DescriptionViewHolder         -> {
                // Only the statement style applies here; description cards have no background
                // block or mandatory label.
                applyDescriptionTheme(holder)

                /*
                 * Question statement
                 */
                holder.statement.text = question.questionStatement
            }
            is EssayViewHolder       -> {
                // Styles are applied before the content, since applyEssayTheme only changes
                // colours and styles and sets no text.
                applyEssayTheme(holder)

                /*
                 * Question statement
                 */
                holder.statement.setHtml(question.questionStatement)

                /*
                 * Mandatory label
                 */
                if (question.mandatory) {
                    // Visibility is set in both branches, so the label's state never depends on
                    // the layout's default.
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                }
                else {
                    holder.mandatory.visibility = View.GONE
                }

                /*
                 * User input answer
                 */
                holder.answer.hint = resources.getString("inputTextPlaceholder")
                // Essay answers are stored as a String. A null answer gives setText(null), which
                // leaves the field empty.
                holder.answer.setText(question.answer?.answer as String?)
                // The length limit is applied only when a max is configured; without one the field
                // is not limited here.
                question.answerSettings?.maxLength?.let {
                    holder.answer.setMaxLen(it)
                }
                // Without a configured max, the counter shows 0 as its limit, although the field
                // itself is not limited.
                val maxLength = question.answerSettings?.maxLength ?: 0
                // The format gets the trimmed answer length, then the max. For example, an answer
                // of "  hi " with maxLength 50 passes 2 and 50.
                holder.max.text = String.format(
                    resources.getString("currentMaxChars"),
                    (question.answer?.answer as String?)?.trim()?.length ?: 0,
                    maxLength
                )
                // Each edit rewrites the counter and stores the raw, untrimmed text in the
                // question. The counter counts trimmed characters, so " a " shows 1 while " a " is
                // saved.
                holder.answer.addTextChangedListener(object : TextWatcher {
                    // Runs after each edit, so the stored answer always matches the field's
                    // current text.
                    override fun afterTextChanged(s: Editable?) {
                        holder.max.text = String.format(
                            resources.getString("currentMaxChars"),
                            s?.trim()?.length ?: 0,
                            question.answerSettings?.maxLength ?: 0
                        )

                        // An existing answer is mutated in place. Otherwise an Answer with id 0 is
                        // created to carry the text.
                        if (question.answer != null) {
                            question.answer?.answer = s.toString()
                        } else {
                            question.answer = Answer(0, s.toString())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                })

                /* EditText is enabled only while the user hasn't answered the survey */
                holder.answer.isEnabled = editable
            }
            is MultichoiceViewHolder -> {
                // Looks up the same style keys as the essay theme, plus the option-count message
                // and the list separator.
                applyMultichoiceTheme(holder)

                /*
                 * Question statement
                 */
                holder.statement.setHtml(question.questionStatement)

                /*
                 * Mandatory label
                 */
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                }
                else {
                    holder.mandatory.visibility = View.GONE
                }

                /*
                 * max selectable user responses
                 */
                question.answerSettings?.let {
                    // The message is built only when answerSettings exists; if it is null, max
                    // keeps whatever text it already had.
                    holder.max.text = run {
                        // Read again through question rather than the let parameter; both refer to
                        // the same settings object.
                        val minAnswers = question.answerSettings?.minAnswers
                        val maxAnswers = question.answerSettings?.maxAnswers

                        // The cases are tried in order. min=max=1 gives selectOneOption and
                        // min=max=3 gives selectXOptions with "3". min=2 with max=5 gives
                        // selectAtLeastXOptions with "2".
                        when {
                            // With no bounds at all, the user is asked for at least one option.
                            minAnswers == null && maxAnswers == null -> resources.getString("selectAtLeastOneOption")
                            minAnswers != null && maxAnswers != null && minAnswers == maxAnswers && minAnswers == 1 -> resources.getString("selectOneOption")
                            minAnswers != null && maxAnswers != null && minAnswers == maxAnswers && minAnswers > 1 -> String.format(resources.getString("selectXOptions"), "$minAnswers")
                            // Reached only when the bounds differ or one of them is missing, so
                            // min=4 with no max still gives selectAtLeastXOptions with "4".
                            minAnswers != null && minAnswers > 1 -> String.format(resources.getString("selectAtLeastXOptions"), "$minAnswers")
                            else -> null
                        }
                    }
                }

                /*
                 * MultichoiceOptions
                 */
                val listener = object : MultichoiceAdapter.OnClickListener {
                    // Receives the full current selection, not a single toggle, and stores that
                    // list as the answer, replacing the previous one.
                    override fun onClick(selected: List<String>) {
                        if (question.answer != null) {
                            question.answer?.answer = selected
                        } else {
                            question.answer = Answer(0, selected)
                        }

                        // The local val named listener hides the adapter's constructor property,
                        // so the outer one must be qualified to reach it.
                        this@QuestionAdapter.listener.onMultichoiceClick()
                    }
                }
                // A new nested adapter is built on every bind and given the current editable flag,
                // so it follows the latest survey status.
                val adapter = MultichoiceAdapter(listener, resources,editable)
                with ( holder.list ){
                    layoutManager = LinearLayoutManager(
                        holder.itemView.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    // The holder keeps a single decoration instance, whose divider drawable
                    // applyMultichoiceTheme may have replaced just before.
                    addItemDecoration(holder.itemDecoration)
                    this.adapter = adapter
                }
                // Options are loaded after the adapter is attached to the list, so the list shows
                // them once setList on the nested adapter notifies it.
                adapter.setList(question)

                /* RecyclerView is enabled only while the user hasn't answered the survey */
                holder.list.isEnabled = editable
            }
            is SinglechoiceViewHolder -> {
                // Picks the overload taking a SinglechoiceViewHolder, which sets the same style
                // keys as the multichoice version.
                applyMultichoiceTheme(holder)

                /*
                 * Question statement
                 */
                holder.statement.setHtml(question.questionStatement)

                /*
                 * Mandatory label
                 */
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                }
                else {
                    holder.mandatory.visibility = View.GONE
                }

                /*
                 * max selectable user responses
                 */
                holder.max.text = resources.getString("selectOneOption")

                /*
                 * SinglechoiceOptions
                 */
                val listener = object : SinglechoiceAdapter.OnClickListener {
                    // answer may be null, and a null is stored as is, replacing any earlier
                    // choice.
                    override fun onClick(answer: String?) {
                        // Logs the question id with the chosen value.
                        MooLog.d(TAG, "answer for ${question.id}: $answer")

                        if (question.answer != null) {
                            question.answer?.answer = answer
                        } else {
                            question.answer = Answer(0, answer)
                        }

                        // position is the index captured when this card was bound, not looked up
                        // at click time.
                        this@QuestionAdapter.listener.onClick(question,position)
                    }
                }
                val adapter = SinglechoiceAdapter(listener, resources,editable)
                with ( holder.list ){
                    layoutManager = LinearLayoutManager(
                        holder.itemView.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    addItemDecoration(holder.itemDecoration)
                    this.adapter = adapter
                }
                adapter.setList(question)

                /* RecyclerView is enabled only while the user hasn't answered the survey */
                holder.list.isEnabled = editable
            }
            is RatingsViewHolder -> {
                // Rating cards get background, statement and mandatory styles only. The max label
                // is hidden below, so it is not styled.
                applyRatingsTheme(holder)

                /*
                 * Question statement
                 */
                holder.statement.setHtml(question.questionStatement)

                /*
                 * Mandatory label
                 */
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                }
                else {
                    holder.mandatory.visibility = View.GONE
                }

                /*
                 * max selectable user responses
                 */
                holder.max.visibility = View.GONE

                /*
                 * RatingOptions
                 */
                val ratingListener = object : RatingAdapter.OnClickListener {
                    // Same storing rule as single-choice: mutate the existing answer or create one
                    // with id 0, then report the question and bound position.
                    override fun onClick(answer: String?) {
                        MooLog.d(TAG, "answer for ${question.id}: $answer")

                        if (question.answer != null) {
                            question.answer?.answer = answer
                        } else {
                            question.answer = Answer(0, answer)
                        }

                        this@QuestionAdapter.listener.onClick(question,position)
                    }
                }
                // The nested adapter is built per bind with the current editable flag.
                val adapter = RatingAdapter(ratingListener, resources,editable)
                // Options flow left to right and wrap onto new rows when they run out of width.
                val flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                with ( holder.list ){
                    this.layoutManager = flexboxLayoutManager
                    // Removing the item animator stops the option views from animating when their
                    // contents change.
                    itemAnimator = null
                    this.adapter = adapter
                }
                // Options are loaded only after the layout manager and adapter are set.
                adapter.setList(question)

                /* RecyclerView is enabled only while the user hasn't answered the survey */
                holder.list.isEnabled = editable
            }
            is CustomRatingViewHolder -> {
                // Applies custom-rating styling before the statement and option rows are filled
                // in.
                applyCustomRatingsTheme(holder)

                /*
                 * Question statement
                 */
                holder.statement.setHtml(question.questionStatement)

                /*
                 * Mandatory label
                 */
                if (question.mandatory) {
                    holder.mandatory.visibility = View.VISIBLE
                    holder.mandatory.text = resources.getString("mandatory")
                }
                else {
                    holder.mandatory.visibility = View.GONE
                }

                /*
                 * RatingsOptions
                 */
                question.answerSettings?.let {
                    // Rows are built only when answerSettings exists; generateCustomRatingView
                    // then requires its options to be non-null.
                    generateCustomRatingView(holder,it)
                }

            }
        }
    }

    /*******************************************************************************************************************
     * applyDescriptionTheme() sets the styles
     ******************************************************************************************************************/
    private fun applyDescriptionTheme(holder: DescriptionViewHolder) {
        // A missing style is skipped, leaving the layout's own look; this null check recurs for
        // every key in the theme methods below.
        val descriptionStyle = resources.theme.getStyle("statement")

        if (descriptionStyle != null) {
            holder.statement.setStyle(descriptionStyle)
        }
    }

    /*******************************************************************************************************************
     * applyEssayTheme() sets the styles
     ******************************************************************************************************************/
    private fun applyEssayTheme(holder: EssayViewHolder) {
        // Only the background colour of the "background" style is used, and only on the statement
        // block, not on the whole card.
        val backgroundStyle = resources.theme.getStyle("background")

        if (backgroundStyle != null) {
            val backgroundColor = backgroundStyle.backgroundColor

            if (backgroundColor != null) {
                holder.statementBlock.setBackgroundColor(backgroundColor)
            }
        }

        val statementStyle = resources.theme.getStyle("statement")

        if (statementStyle != null) {
            holder.statement.setStyle(statementStyle)
        }

        val mandatoryStyle = resources.theme.getStyle("mandatory")

        if (mandatoryStyle != null) {
            holder.mandatory.setStyle(mandatoryStyle)
        }

        // "inputText" styles the typed text, while "inputTextPlaceholder" supplies only a hint
        // colour.
        val answerTextStyle = resources.theme.getStyle("inputText")

        if (answerTextStyle != null) {
            holder.answer.setStyle(answerTextStyle)
        }

        val answerHintStyle = resources.theme.getStyle("inputTextPlaceholder")

        if (answerHintStyle != null) {
            val fontColor = answerHintStyle.fontColor

            if (fontColor != null) {
                holder.answer.setHintTextColor(fontColor)
            }
        }

        // "maxChars" styles the character counter under the essay field.
        val maxStyle = resources.theme.getStyle("maxChars")

        if (maxStyle != null) {
            holder.max.setStyle(maxStyle)
        }
    }

    /*******************************************************************************************************************
     * applyMultichoiceTheme() sets the styles
     ******************************************************************************************************************/
    private fun applyMultichoiceTheme(holder: MultichoiceViewHolder) {
        val backgroundStyle = resources.theme.getStyle("background")

        if (backgroundStyle != null) {
            val backgroundColor = backgroundStyle.backgroundColor

            if (backgroundColor != null) {
                holder.statementBlock.setBackgroundColor(backgroundColor)
            }
        }

        val statementStyle = resources.theme.getStyle("statement")

        if (statementStyle != null) {
            holder.statement.setStyle(statementStyle)
        }

        val mandatoryStyle = resources.theme.getStyle("mandatory")

        if (mandatoryStyle != null) {
            holder.mandatory.setStyle(mandatoryStyle)
        }

        // The option-count message uses the "selectNumberOptionsMessage" style key.
        val maxStyle = resources.theme.getStyle("selectNumberOptionsMessage")

        if (maxStyle != null) {
            holder.max.setStyle(maxStyle)
        }

        val listItemSeparatorStyle = resources.theme.getStyle("listItemSeparator")

        // The separator colour comes from the style's background colour, not its font colour.
        if (listItemSeparatorStyle != null) {
            val listItemSeparatorColor = listItemSeparatorStyle.backgroundColor

            if (listItemSeparatorColor != null) {
                // The divider is a 1-pixel shape in that colour. A vertical DividerItemDecoration
                // uses the drawable's intrinsic height as the line thickness.
                val shape = ShapeDrawable().apply {
                    intrinsicWidth = 1
                    intrinsicHeight = 1

                    paint.color = listItemSeparatorColor
                }

                // Replaces the holder's existing divider drawable, the same decoration instance
                // that the bind step adds to the list.
                holder.itemDecoration.setDrawable(shape)
            }
        }
    }

    /**
     * Overload for single-choice holders. It mirrors the multichoice version line for line,
     * because the two holder classes share no common type.
     */
    private fun applyMultichoiceTheme(holder: SinglechoiceViewHolder) {
        val backgroundStyle = resources.theme.getStyle("background")

        if (backgroundStyle != null) {
            val backgroundColor = backgroundStyle.backgroundColor

            if (backgroundColor != null) {
                holder.statementBlock.setBackgroundColor(backgroundColor)
            }
        }

        val statementStyle = resources.theme.getStyle("statement")

        if (statementStyle != null) {
            holder.statement.setStyle(statementStyle)
        }

        val mandatoryStyle = resources.theme.getStyle("mandatory")

        if (mandatoryStyle != null) {
            holder.mandatory.setStyle(mandatoryStyle)
        }

        val maxStyle = resources.theme.getStyle("selectNumberOptionsMessage")

        if (maxStyle != null) {
            holder.max.setStyle(maxStyle)
        }

        val listItemSeparatorStyle = resources.theme.getStyle("listItemSeparator")

        if (listItemSeparatorStyle != null) {
            val listItemSeparatorColor = listItemSeparatorStyle.backgroundColor

            if (listItemSeparatorColor != null) {
                val shape = ShapeDrawable().apply {
                    intrinsicWidth = 1
                    intrinsicHeight = 1

                    paint.color = listItemSeparatorColor
                }

                holder.itemDecoration.setDrawable(shape)
            }
        }
    }

    /**
     * Styles the statement block, statement and mandatory label; the options are drawn by
     * RatingAdapter.
     */
    private fun applyRatingsTheme(holder: RatingsViewHolder) {
        val backgroundStyle = resources.theme.getStyle("background")

        if (backgroundStyle != null) {
            val backgroundColor = backgroundStyle.backgroundColor

            if (backgroundColor != null) {
                holder.statementBlock.setBackgroundColor(backgroundColor)
            }
        }

        val statementStyle = resources.theme.getStyle("statement")

        if (statementStyle != null) {
            holder.statement.setStyle(statementStyle)
        }

        val mandatoryStyle = resources.theme.getStyle("mandatory")

        if (mandatoryStyle != null) {
            holder.mandatory.setStyle(mandatoryStyle)
        }
    }

    /*******************************************************************************************************************
     * setupRatingView() iterates over the options of a Question
     *
     * @param question - the survey question
     ******************************************************************************************************************/
    private fun setupRatingView(question: Question) {
        val maxCount: Int = question.answerSettings?.options?.size ?: 0

        for (i in 0 until maxCount) {

        }
    }

    /* builds one star image per option (at most 7); selecting a star highlights it and the stars before it */
    private fun generateImage(holder: StarRatingViewHolder, answerSetting : AnswerSettings){
        // Cleared first, so the click handler below only walks the stars made by this call.
        imageList.clear()
        // Caps the star count at 7. For example, 10 options give 7 stars and 3 give 3, while null
        // or empty options give 0.
        val maxCount: Int = (answerSetting.options?.let { if (it.isEmpty()) 0 else it.size } ?: 0).let { if (it >= 7) 7 else it }

        // Becomes true at the first selected option. Stars before it, and the selected star
        // itself, show starOptionSelected; stars after it show starOption.
        var isSelected = false
        for (i in 0 until maxCount){
            val mooImage = MooImage(holder.answer.context).apply{
                id = View.generateViewId()
            }

            // The !! holds here, because a positive maxCount means options was non-null.
            if (answerSetting.options!![i].isSelected){
                mooImage.setImage(resources.getImage("starOptionSelected"))
                isSelected = true
            }else{
                // When no option is selected, isSelected stays false, so every star shows
                // starOptionSelected.
                if(isSelected) mooImage.setImage(resources.getImage("starOption"))
                else mooImage.setImage(resources.getImage("starOptionSelected"))
            }

            // Zero width with weight 1 shares the row's width equally among the stars.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            mooImage.layoutParams = layoutParams

            // Stars are added only while the layout holds fewer children than maxCount, so a
            // layout that already has that many gets none of the new views.
            if(holder.answer.childCount < maxCount) {
                holder.answer.addView(mooImage)
            }

            // Clicking a star marks only its own option as selected. Stars before it and the
            // clicked star show starOptionSelected; stars after it show starOption.
            mooImage.setOnClickListener{ view ->
                var flag = false
                for (j in 0 until imageList.size){
                    // Matches the clicked star by the id generated above; ids from generateViewId
                    // do not repeat within a process.
                    if (view.id == imageList[j].id){
                        imageList[j].setImage(resources.getImage("starOptionSelected"))
                        answerSetting.options!![j].isSelected = true
                        flag = true
                    }else {
                        answerSetting.options!![j].isSelected = false

                        if (flag) imageList[j].setImage(resources.getImage("starOption"))
                        else imageList[j].setImage(resources.getImage("starOptionSelected"))
                    }
                }
            }
            // Added after the listener is attached; the listener reads imageList only when
            // clicked, so by then the list is complete.
            imageList.add(mooImage)
        }
    }

    private fun applyStarRatingsTheme(holder: StarRatingViewHolder) {

    }

    /**
     * Builds one card per option, at most 7, and appends them to the row. Clicking one card
     * selects it alone: its option's isSelected becomes true and it shows the selected image,
     * while every other option is cleared.
     */
    private fun generateCustomRatingView(hold: QuestionAdapter.CustomRatingViewHolder, answerSetting : AnswerSettings){
        // customList is shared by the whole adapter. It is cleared here, so afterwards it holds
        // only the option views built by this call, in option order. The click handler below
        // indexes rowList, which holds this row's option views in option order.
        customList.clear()
        // Local to this call, so the click handlers of this row keep working after another row's
        // build clears customList.
        val rowList: MutableList<Pair<QuestionAdapter.CustomViewHolders, View>> = ArrayList()

        // Throws when options is null; the caller only checks that answerSettings exists.
        val options = answerSetting.options!!
        // The expression always equals options.size, since an empty list has size 0 anyway.
        val maxCount: Int = if (options.isEmpty()) 0 else options.size
        // At most 7 cards. For example, 9 options give 7 cards, and options past index 6 are never
        // shown.
        val count = if (maxCount < 7) maxCount else 7

        for (i in 0 until count){
            // Each option gets its own inflated layout, and its views are looked up once in
            // CustomViewHolders.
            val pair = initLayout(hold.answer)
            val view = pair.second
            val holder = pair.first
            // The id is how the click handler finds which card was tapped.
            view.id = View.generateViewId()
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            // The card is drawn flat, with no elevation.
            holder.cardView.cardElevation = 0f
            // The option label style is looked up once per card; a missing style leaves the text
            // unstyled.
            val optionLabel = resources.theme.getStyle("questionOptionLabel")
            if (optionLabel != null) {
                holder.mooText.setStyle(optionLabel)
            }
            holder.mooText.text = options[i].option

            // A selected option uses the image key with "selected" appended, for example "happy"
            // becomes "happyselected". An option without an image keeps the layout's own drawable.
            if(options[i].isSelected){
                val image = options[i].image
                if(image != null ){
                    val drawable = resources.getImage("${image}selected")
                    holder.mooImage.setImage(drawable)
                }
            }else{
                val image = options[i].image
                if(image != null ){
                    val drawable = resources.getImage(image)
                    holder.mooImage.setImage(drawable)
                }
            }

            // Parameters are set here because initLayout inflates without a parent, so the row's
            // layout params come only from this line.
            view.layoutParams = layoutParams
            // Cards are appended without clearing the row first, so building again into the same
            // row adds further cards.
            hold.answer.addView(view)

            // Runs only after the loop, so rowList holds all count cards. Only j equal to the
            // tapped card's index i matches, so options[i] and options[j] name the same option
            // there.
            view.setOnClickListener { v ->
                for (j in 0 until count){
                    if(v.id == rowList[j].second.id){
                        val image = options[i].image
                        if (image != null) {
                            val drawable = resources.getImage("${image}selected")
                            rowList[j].first.mooImage.setImage(drawable)
                        }
                        // Selection is recorded only in the options' isSelected flags.
                        options[j].isSelected = true
                    }else{
                        val image = options[j].image
                        if (image != null) {
                            // Unselected cards go back to the plain image key.
                            val drawable = resources.getImage("${image}")
                            rowList[j].first.mooImage.setImage(drawable)
                        }
                        options[j].isSelected = false
                    }
                }
            }
            // Both lists get the same pair; rowList serves this row's handler, and customList the
            // adapter-wide record.
            customList.add(pair)
            rowList.add(pair)
        }
    }

    private fun initLayout(rating: LinearLayout): Pair<QuestionAdapter.CustomViewHolders, View> {
        // Inflating with a null parent ignores the XML root's layout params;
        // generateCustomRatingView supplies them.
        val view = LinearLayout.inflate(rating.context, R.layout.survey_question_item_custom_rating, null)
        val holder = QuestionAdapter.CustomViewHolders(view)
        return Pair(holder, view)
    }

    private fun applyCustomRatingsTheme(holder: QuestionAdapter.CustomRatingViewHolder) {

    }

    /**
     * onClick reports the question and its bound position after a single-choice or rating answer.
     * onMultichoiceClick carries no arguments, because the selection is already stored in
     * question.answer.
     */
    interface OnClickListener {
        fun onClick(item: Question,position:Int)
        fun onMultichoiceClick()
    }

    /*******************************************************************************************************************
     * <p>ViewHolder DescriptionViewHolder</p>
     ******************************************************************************************************************/
    class DescriptionViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Only the statement text, which is set as plain text rather than through setHtml.
         */
        val statement: MooText = itemView.findViewById(R.id.question_statement)

    }

    /*******************************************************************************************************************
     * <p>ViewHolder EssayViewHolder</p>
     ******************************************************************************************************************/
    class EssayViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The container whose background the themes colour.
         */
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        /**
         * Editable field whose text is written back into the question by the bind step's
         * TextWatcher.
         */
        val answer: MooEditTextView = itemView.findViewById(R.id.question_answer)
        /**
         * The character counter label, showing current and maximum length.
         */
        val max: MooText = itemView.findViewById(R.id.max_label)
    }

    /*******************************************************************************************************************
     * <p>ViewHolder MultichoiceViewHolder</p>
     ******************************************************************************************************************/
    class MultichoiceViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        /**
         * Nested list that hosts a MultichoiceAdapter.
         */
        val list: RecyclerView = itemView.findViewById(R.id.question_answer_list)
        val max: MooText = itemView.findViewById(R.id.max_label)
        /**
         * Created once per holder so the same decoration object can be restyled and added at bind
         * time.
         */
        val itemDecoration = DividerItemDecoration(
            itemView.context,
            DividerItemDecoration.VERTICAL
        )
    }

    class SinglechoiceViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        /**
         * Hosts a SinglechoiceAdapter; the layout is the same as for multichoice.
         */
        val list: RecyclerView = itemView.findViewById(R.id.question_answer_list)
        val max: MooText = itemView.findViewById(R.id.max_label)
        val itemDecoration = DividerItemDecoration(
            itemView.context,
            DividerItemDecoration.VERTICAL
        )
    }

    class RatingsViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        /**
         * Hosts a RatingAdapter laid out by a FlexboxLayoutManager.
         */
        val list: RecyclerView = itemView.findViewById(R.id.question_answer_list)
        /**
         * Hidden for ratings at bind time.
         */
        val max: MooText = itemView.findViewById(R.id.max_label)
    }
    /*******************************************************************************************************************
     * <p>ViewHolder StarRatingViewHolder</p>
     ******************************************************************************************************************/
    class StarRatingViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        /**
         * A LinearLayout that the star images are added to, looked up under the list's id.
         */
        val answer: LinearLayout = itemView.findViewById(R.id.question_answer_list)
    }

    class CustomRatingViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
        val statementBlock: ViewGroup = itemView.findViewById(R.id.question_statement_block)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        /**
         * The row that generateCustomRatingView appends option cards to.
         */
        val answer: LinearLayout = itemView.findViewById(R.id.question_answer_list)
    }

    /**
     * Not a RecyclerView holder: it only caches the three views of one custom-rating option card.
     */
    class CustomViewHolders constructor(itemView: View) {
        val cardView : CardView = itemView.findViewById(R.id.cardView)
        /**
         * Fully qualified because this MooText is a different class from the one imported and used
         * by the other holders.
         */
        val mooText: com.melralor.core.implementations.theme.MooText = itemView.findViewById(R.id.moo_text)
        val mooImage : MooImage = itemView.findViewById(R.id.moo_image)
    }

    /*******************************************************************************************************************
     * <p>ItemType</p>
     *
     ******************************************************************************************************************/
    enum class ItemType(val value: Int) {
        /**
         * These ints are the RecyclerView view types, so each must be distinct and match a branch
         * in onCreateViewHolder.
         */
        DESCRIPTION(0),
        ESSAY(1),
        MULTICHOICE(2),
        SINGLECHOICE(3),
        RATING(4),
        STARRATING(5),
        CUSTOMRATING(6)
    }

    /*******************************************************************************************************************
     * <p>Item</p>
     *
     ******************************************************************************************************************/
    class Item(val type: ItemType, val value: Any)
}
