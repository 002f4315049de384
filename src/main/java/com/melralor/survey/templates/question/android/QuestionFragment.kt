/*
 * Shows one survey's questions one at a time and moves between the visible ones with Prev and
 * Next, keeping the footer buttons in step with the current question. In onViewCreated a
 * QuestionSwitcher is built over the question container, the view model's question list is
 * observed, and only then is the list requested. Each matching emission replaces the list,
 * recomputes the footer and redraws the current question. The answers are pushed back with
 * syncQuestions on every navigation step, on each switcher callback and in onPause. The lateinit
 * views are filled by getViews from onCreateView and first read in onViewCreated, so that order
 * must hold.
 */
package com.melralor.survey.templates.question.android

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.android.SurveyViewModel
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.Survey
import com.melralor.survey.templates.question.ViewController

class QuestionFragment : MooFragment(), QuestionSwitcher.OnClickListener {

    private lateinit var questionSwitcher: QuestionSwitcher
    private lateinit var questionLayout: FrameLayout
    private lateinit var title: MooText
    private lateinit var category: MooText
    private var scrolling: Boolean = false
    private var pendingPosition: Int? = null
    /**
     * Index into the full questions list, hidden questions included, not into the visible ones.
     */
    private var currentPosition: Int = 0
    private lateinit var nextButton: MooText
    private lateinit var prevButton: MooText
    private lateinit var goToListButton: MooText
    private lateinit var footer: ViewGroup
    private val surveyViewModel: SurveyViewModel by lazy { ViewModelProviders.of(activity!!).get(SurveyViewModel::class.java) }

    /**
     * First read in onViewCreated, so a missing or non-Survey "survey" argument throws
     * MooException there.
     */
    private val survey: Survey by lazy {
        (arguments?.getSerializable("survey") as? Survey)
                ?: throw MooException("'survey' object not present in bundle.")
    }
    private var questions: List<Question> = mutableListOf()
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val position: Int? by lazy { arguments?.getInt("position") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.survey_question_fragment, container, false)
        getViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself as the click listener, so switcher clicks come back through
        // onClick and onMultichoiceClick.
        questionSwitcher = QuestionSwitcher(this,viewResources,questionLayout)
        title.text = survey.name
        category.text = survey.category.name
        prevButton.text = getString("previous")
        nextButton.text = getString("next")
        goToListButton.text = getString("gotolist")
        applyTheme()
        // With ADJUST_PAN the window shifts to keep a focused input visible instead of resizing
        // the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        nextButton.setOnClickListener {
            MooLog.d(TAG, "nextButton clicked")
            goNextQuestion()
        }
        prevButton.setOnClickListener {
            MooLog.d(TAG, "prevButton clicked")
            goPreviousQuestion()
        }
        goToListButton.setOnClickListener {
            MooLog.d(TAG, "goToList clicked")
            (templateController as ViewController).goToList()
        }

        // The view model may still hold another survey's list, so emissions whose id differs from
        // this survey are ignored.
        surveyViewModel.surveyQuestions().observe(viewLifecycleOwner, Observer { questionsResponse ->
            if (questionsResponse != null && questionsResponse.first == survey.id) {
                MooLog.d(TAG, "Update questions")
                MooLog.d(TAG, "Current position: $currentPosition")
                questionSwitcher.setList(survey, questionsResponse.second)
                // A new list (e.g. fetched again) is drawn anew, so the shown view edits its questions.
                if (questionsResponse.second !== questions) questionSwitcher.currentPosition = -1
                questions = questionsResponse.second
                // The footer counts only the questions shown, as Prev and Next skip hidden ones.
                val shown = questions.indices.filter { questions[it].isVisible }
                // Example: visibility [yes, no, yes, yes] with currentPosition 2 gives shown [0,
                // 2, 3], so enableFooter(3, 1) shows Prev and Next. A hidden current question
                // gives index -1.
                enableFooter(shown.size, shown.indexOf(currentPosition))
                questionSwitcher.showView(currentPosition)
            }
        })

        // The argument position is applied before the list is requested, so the redraw after the
        // response shows that question.
        position?.let { currentPosition = it }
        surveyViewModel.getQuestionList(survey)
    }

    override fun onPause() {
        super.onPause()
        removeSubtitleHeaderMenu()
        // Saves the current answers whenever the fragment leaves the foreground.
        surveyViewModel.syncQuestions(survey.id, questions)
    }

    fun getViews(view: View) {
        questionLayout = view.findViewById(R.id.question_list)
        title = view.findViewById(R.id.survey_title)
        category = view.findViewById(R.id.survey_category)
        footer = view.findViewById(R.id.survey_detail_footer)
        nextButton = view.findViewById(R.id.next_button)
        prevButton = view.findViewById(R.id.prev_button)
        goToListButton = view.findViewById(R.id.list_button)
    }

    override fun onClick(item: Question, i: Int) {
        MooLog.d(TAG, "onClick: $i")
        val visibleCount = questions.filter { it.isVisible }.size
        MooLog.d(TAG, "onClick: size: $visibleCount")
        surveyViewModel.syncQuestions(survey.id, questions)
    }

    override fun onMultichoiceClick() {
        surveyViewModel.syncQuestions(survey.id, questions)
    }

    /**
     * Expects the number of shown questions and the current index among them. Size 1 is checked
     * first, so a lone question shows only the list button. With size 0 and position -1 the second
     * branch matches, leaving Prev and the list button shown.
     */
    fun enableFooter(size: Int, position: Int) {
        MooLog.d(TAG, "enableFooter position: $position")
        // Animates the visibility changes made below as bounds changes inside the footer.
        TransitionManager.beginDelayedTransition(footer, TransitionSet().addTransition(ChangeBounds()))
        if (size == 1) {
            footer.visibility = View.VISIBLE
            nextButton.visibility = View.GONE
            prevButton.visibility = View.GONE
            goToListButton.visibility = View.VISIBLE
        } else if (position == size - 1) {
            footer.visibility = View.VISIBLE
            nextButton.visibility = View.GONE
            prevButton.visibility = View.VISIBLE
            goToListButton.visibility = View.VISIBLE
        } else if (position == 0) {
            footer.visibility = View.VISIBLE
            prevButton.visibility = View.GONE
            nextButton.visibility = View.VISIBLE
            goToListButton.visibility = View.GONE
        } else {
            footer.visibility = View.VISIBLE
            prevButton.visibility = View.VISIBLE
            nextButton.visibility = View.VISIBLE
            goToListButton.visibility = View.GONE
        }
    }

    fun applyTheme() {
        theme.getStyle("title")?.let { title.setStyle(it) }
        theme.getStyle("subtitle")?.let { category.setStyle(it) }
        theme.getStyle("footerButton")?.run {
            nextButton.setStyle(this)
            goToListButton.setStyle(this)
        }
        theme.getStyle("footerButtonDisabled")?.let { prevButton.setStyle(it) }
    }

    fun goNextQuestion() {
        // Scans forward for the next visible question. Example: visibility [yes, no, yes] from 0
        // lands on 2. If none is found it returns before syncing, and currentPosition stays as it
        // was.
        currentPosition = (currentPosition + 1 until questions.size).firstOrNull { questions[it].isVisible } ?: return
        MooLog.d(TAG, "pendingPosition: $currentPosition")
        surveyViewModel.syncQuestions(survey.id, questions)
        questionSwitcher.showView(currentPosition)
    }

    fun goPreviousQuestion() {
        // Scans backward down to index 0. From 0 the range is empty, so it returns without syncing
        // or redrawing.
        currentPosition = (currentPosition - 1 downTo 0).firstOrNull { questions[it].isVisible } ?: return
        MooLog.d(TAG, "pendingPosition: $currentPosition")
        surveyViewModel.syncQuestions(survey.id, questions)
        questionSwitcher.showView(currentPosition)
    }

    companion object {
        const val TAG = "QuestionFragment"
    }
}
