/*
 * Shows one survey's header, its extra details and its question list, and lets the user submit the
 * answers. The survey comes from the fragment arguments, and the views are looked up in
 * onCreateView. onViewCreated then wires the adapters, styles and observers on the shared
 * SurveyViewModel before it requests the questions. Question results and errors are ignored unless
 * they carry this survey's id. The `questions` list kept here is what the submit button sends, and
 * tapping a question hands off to the template controller.
 */
package com.melralor.survey.templates.questionList.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.showAsToast
import com.melralor.survey.R
import com.melralor.survey.module.android.SurveyViewModel
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyStatus
import com.melralor.survey.templates.detail.android.MoreInfoAdapter
import com.melralor.survey.templates.questionList.QuestionListController

class QuestionListFragment : MooFragment(), QuestionListAdapter.OnClickListener {


    /**
     * Scoped to the activity, so this instance and its LiveData are shared with other fragments of
     * that activity. The first access fails through `activity!!` if the fragment is not attached.
     */
    private val surveyViewModel: SurveyViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SurveyViewModel::class.java)
    }

    companion object {
        const val TAG = "SurveyDetailFragment"
    }

    /**
     * Resolved on first access, so a missing or non-Survey "survey" argument throws MooException
     * only then, not when the fragment is created.
     */
    private val survey: Survey by lazy {
        val surveyValue = arguments?.getSerializable("survey")
        val survey = if (surveyValue is Survey) surveyValue else null
        survey ?: throw MooException("'survey' object not present in bundle.")
    }

    /**
     * Holds the latest questions received for this survey. It starts empty, so a submit before
     * loading passes an empty list.
     */
    private var questions: List<Question> = listOf()

    private lateinit var title: MooText
    private lateinit var category: MooText
    private lateinit var moreinfo: ViewGroup
    private lateinit var moreinfoList: RecyclerView
    private lateinit var questionsRecyclerView: RecyclerView
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var footer: ViewGroup
    private lateinit var submitButton: MooText

    /**
     * Created only after a submit is accepted. The observers hide it and onStop dismisses it, and
     * each of these does nothing while it is null.
     */
    private var progressBar: MooProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.survey_questionlist_fragment, container, false)
        // Must run before onViewCreated, which reads every lateinit view set here.
        getViews(view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        applyTheme()

        val moreinfoAdapter = MoreInfoAdapter(viewResources)
        moreinfoList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        moreinfoList.adapter = moreinfoAdapter

        val questionListAdapter = QuestionListAdapter(this, viewResources)
        questionsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        questionsRecyclerView.adapter = questionListAdapter

        listStateLayout.setViewResources(viewResources)
        // Pull-to-refresh is turned on only by the question-error observer below, and turned off
        // again when questions arrive.
        swipeRefreshLayout.isEnabled = false
        submitButton.text = getString("submit")

        submitButton.setOnClickListener {
            // submitSurvey returns whether a submission was started. Only then is a progress
            // dialog shown, with an empty message.
            if(surveyViewModel.submitSurvey(survey.id, questions)) {
                activity?.let {
                    progressBar = MooProgressDialog(it)
                    progressBar?.show("")
                }
                MooLog.d(TAG, "Submitting")
            }
            else
                MooLog.d(TAG, "Can not submit")
        }

        title.text = survey.name
        moreinfoAdapter.setList(getMoreInfo(survey))
        category.text = survey.category.name

        // On a submit error, the dialog is hidden and the error message, when present, is shown as
        // a toast.
        surveyViewModel.submitSurveyError().observe(viewLifecycleOwner, androidx.lifecycle.Observer { error ->
            progressBar?.hide()
            error.message?.let {
                it.showAsToast()
            }
        })

        surveyViewModel.surveyQuestions().observe(viewLifecycleOwner, androidx.lifecycle.Observer { value ->
            if (value == null || value.first != survey.id)
                return@Observer
            progressBar?.hide()
            questions = value.second
            questionListAdapter.setList(value.second)
            submitButton.visibility = View.VISIBLE
            // Submit readiness is recomputed from submitReady on every update. enableSubmitButton
            // also decides whether the footer is visible.
            enableSubmitButton(surveyViewModel.submitReady(survey.id, questions))
            swipeRefreshLayout.isEnabled = false
        })
        surveyViewModel.surveyQuestionsError().observe(viewLifecycleOwner, androidx.lifecycle.Observer { error ->
            if (error.first != survey.id)
                return@Observer
            progressBar?.hide()
            listStateLayout.setState(ListState.ERROR, exception = error.second)
            swipeRefreshLayout.isEnabled = true
        })
        // Shows the fetching state before the first request is made.
        listStateLayout.setState(ListState.FETCHING)
        surveyViewModel.getQuestionList(survey)

    }

    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
        // Requests the questions on every resume, so a fresh view loads twice, once from
        // onViewCreated and once here, and returning from a question reloads the list.
        surveyViewModel.getQuestionList(survey)
    }

    override fun onStop() {
        super.onStop()
        progressBar?.dismissDialog()
    }

    override fun onClick(
        item: Question,
        position: Int
    ) {
        // Assumes the template controller is a QuestionListController; any other type throws
        // ClassCastException. Only the position is passed on, not the item.
        val controller = templateController as QuestionListController
        controller.loadQuestion(survey, position)
    }

    /**
     * Builds label/value rows in a fixed order: the due date, then the survey type (mandatory or
     * optional), then each moreInformation entry in its own order. For example, a survey with a
     * valid closeOn shows the date formatted as dd/MM/yyyy HH:mm followed by the localized "hrs"
     * text.
     */
    fun getMoreInfo(survey: Survey): List<Pair<String, String>> {
        val moreInfo = mutableListOf<Pair<String, String>>()
        // A null closeOn, or one that MooDate cannot parse, both give null, which is displayed as
        // the "never" text.
        val mooDate = try {
            survey.closeOn?.let { MooDate(it) }
        } catch (e: Exception) {
            MooLog.e("SurveyListAdapter", "'closeOn' is not a valid date")
            null
        }
        val key = getString("dueDate")
        val closeOnDate = if (mooDate != null) {
            val value = "${mooDate.getCustomFormat("dd/MM/yyyy HH:mm")} ${getString("hrs")}"
            if (value != null) value else getString("never")
        }
        else
            getString("never")

        moreInfo.add(Pair(key, closeOnDate))

        val mandatory = if (survey.mandatory) getString("mandatory") else getString("optional")
        moreInfo.add(Pair(getString("surveyType"), mandatory))

        survey.moreInformation.forEach { moreinfo ->
            moreInfo.add(Pair(moreinfo.key, moreinfo.value))
        }
        return moreInfo
    }

    fun getViews(view: View) {
        title = view.findViewById(R.id.survey_title)
        category = view.findViewById(R.id.survey_category)
        moreinfo = view.findViewById(R.id.survey_moreinfo)
        moreinfoList = view.findViewById(R.id.moreinfo_list)
        questionsRecyclerView = view.findViewById(R.id.questionList_list)
        listStateLayout = view.findViewById(R.id.questionList_state)
        swipeRefreshLayout = view.findViewById(R.id.questionList_refresh)
        footer = view.findViewById(R.id.survey_detail_footer)
        submitButton = view.findViewById(R.id.submit_button)

    }

    fun enableSubmitButton(enable: Boolean) {
        // Footer visibility depends only on userStatus, not on `enable`. The footer is hidden for
        // answered surveys and shown otherwise.
        footer.visibility = when (survey.userStatus) {
            SurveyStatus.answered -> View.GONE
            else -> View.VISIBLE
        }
        // Both branches apply a themed style only when the theme defines it. Otherwise the button
        // keeps whatever style it last had.
        if (enable) {
            submitButton.isEnabled = true
            val style = theme.getStyle("footerButton")
            if (style != null)
                submitButton.setStyle(style)
        } else {
            submitButton.isEnabled = false
            val style = theme.getStyle("footerButtonDisabled")
            if (style != null)
                submitButton.setStyle(style)
        }
    }

    /**
     * Each style is optional, and a missing style or background color leaves the layout's default.
     * Only the background color is taken from the moreInfoBg and footer styles.
     */
    fun applyTheme() {
        var style = theme.getStyle("title")
        if (style != null)
            title.setStyle(style)

        style = theme.getStyle("subtitle")
        if (style != null)
            category.setStyle(style)

        style = theme.getStyle("moreInfoBg")
        if (style != null) {
            val bgColor = style.backgroundColor
            if (bgColor != null)
                moreinfo.setBackgroundColor(bgColor)
        }

        style = theme.getStyle("footer")
        if (style != null) {
            val bgColor = style.backgroundColor
            if (bgColor != null)
                footer.setBackgroundColor(bgColor)
        }
    }
}
