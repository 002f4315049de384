/*
 * Shows one survey's details: title, category, a list of label/value rows, an HTML description and
 * a continue button. The arguments pick where the survey comes from. When a surveyContext is
 * present, the survey list is fetched through the shared SurveyViewModel with that context's token
 * and the first entry is shown. Otherwise the survey is read from the same view model by surveyId.
 * Views are bound in onCreateView, onViewCreated wires the adapter, theme and click handling, and
 * onActivityCreated hands the swipe-refresh view to the states layout.
 */
package com.melralor.survey.templates.detail.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.MooDate
import com.melralor.survey.R
import com.melralor.survey.module.android.SurveyViewModel
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyContext
import com.melralor.survey.module.engine.isResultValid
import com.melralor.survey.templates.detail.ViewController

class SurveyDetailFragment : MooFragment() {
    companion object {
        const val TAG = "SurveyDetailFragment"
    }

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance;
     * activity!! throws if this is first read while the fragment is detached.
     */
    private val surveyViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SurveyViewModel::class.java)
    }

    private lateinit var statesLayout: GenericStatesLayout

    private lateinit var title: MooText
    private lateinit var category: MooText
    private lateinit var moreinfo: ViewGroup
    private lateinit var moreinfoList: RecyclerView
    private lateinit var description: MooText
    private lateinit var footer: ViewGroup
    private lateinit var continueButton: MooText
    /**
     * Must be in the arguments when surveyContext is absent, because the cached path in
     * onViewCreated reads it.
     */
    private lateinit var surveyId: String
    private var survey: Survey? = null
    /**
     * Becomes true only when the surveyContext argument exists; it selects the network path in
     * both onViewCreated and onResume.
     */
    private var hitAPI = false
    private lateinit var surveyContext: SurveyContext
    private lateinit var swipeRefresh: SwipeRefreshLayout

    internal lateinit var adapter: MoreInfoAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = inflater.inflate(R.layout.survey_detail_fragment, container, false)

        // A failed cast is logged and swallowed, so any field it would have set keeps its default
        // or stays uninitialized.
        try {
            if (arguments != null) {
                if (arguments!!.containsKey("surveyId")) {
                    surveyId = arguments!!.getSerializable("surveyId") as String
                }
                if (arguments!!.containsKey("surveyContext")) {
                    surveyContext = arguments!!.getSerializable("surveyContext") as SurveyContext
                    hitAPI = true
                }
            }
        } catch (e: Exception) {
            MooLog.d(TAG, "Bundle Data: $e")
        }

        getViews(parentView)
        return parentView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onViewCreated has run, so statesLayout and swipeRefresh are already bound.
        statesLayout.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statesLayout.setViewResources(viewResources)
        applyTheme()

        adapter = MoreInfoAdapter(viewResources)
        moreinfoList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        moreinfoList.adapter = adapter

        continueButton.text = getString("continueButton")

        continueButton.setOnClickListener {
            survey?.run {
                // Goes to the result page only if the survey has one and isResultValid holds;
                // otherwise it opens the question list. Nothing happens while survey is still
                // null.
                if (this.hasResultPage && isResultValid()) (templateController as ViewController).loadResult(this)
                else (templateController as ViewController).loadQuestionList(this)
            }
        }

        // onResume also calls handleApiCall on this path, so every resume requests the list again.
        if (hitAPI) {
            handleApiCall()
        } else {
            // Refresh is turned off here because this path reads from the view model and has
            // nothing to refetch.
            swipeRefresh.isEnabled = false
            // If no survey matches, the views stay empty and survey stays null, which leaves the
            // continue button inert.
            val survey = surveyViewModel.getSurvey(surveyId)
            if (survey != null) {
                this.survey = survey
                title.text = survey.name
                adapter.setList(getMoreInfo(survey))
                category.text = survey.category.name
                description.setHtml(survey.description)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hitAPI) {
            statesLayout.setState(GenericStatesLayout.State.FETCHING)
            handleApiCall()
        } else {
            removeSubtitleHeaderMenu()
        }
    }

    override fun onPause() {
        super.onPause()
        removeSubtitleHeaderMenu()
    }

    /**
     * Rows come in a fixed order: professor (only if not blank), due date, type, validity date
     * (only if it parses), then every moreInformation entry. For example, a blank professor, a
     * null closeOn, mandatory false, a null resultValidity and moreInformation {"Room":"B2"} give
     * the rows due date → never text, survey type → optional text, and Room → B2.
     */
    fun getMoreInfo(survey: Survey): List<Pair<String, String?>> {
        val info = mutableListOf<Pair<String, String?>>()

        if (!survey.professorName.isNullOrBlank()) {
            info.add(Pair(getString("professor"), survey.professorName))
        }

        // Both a missing date and an unparseable one fall back to the "never" text, so the
        // due-date row is always present.
        val dueDate: String = try {
            val dueDate = survey.closeOn?.let { MooDate(it) }
            if (dueDate != null) {
                String.format("%s %s", dueDate.getCustomFormat("dd/MM/yyyy HH:mm"), getString("hrs"))
                    ?: getString("never")
            } else
                getString("never")
        } catch (e: Exception) {
            MooLog.e(TAG, "'closeOn' is not a valid date")
            getString("never")
        }

        info.add(Pair(getString("dueDate"), dueDate))
        info.add(Pair(getString("surveyType"), if (survey.mandatory) getString("mandatory") else getString("optional")))
        // Unlike the due date, an invalid or missing validity date removes the row entirely.
        val mooDate = try {
            survey.resultValidity?.let { MooDate(it) }
        } catch (e: Exception) {
            MooLog.e(TAG, "'resultValidity' is not a valid date")
            null
        }
        mooDate?.getCustomFormat("dd/MM/yyyy HH:mm")
            ?.let { info.add(Pair(getString("validityDate"), it)) }

        // map is used only for its side effect; the keys go in as labels verbatim, without passing
        // through getString.
        survey.moreInformation.map { info.add(Pair(it.key, it.value)) }
        return info

    }

    /**
     * Each call removes this fragment's earlier observers before adding new ones, so repeated
     * calls from onViewCreated and onResume do not pile up duplicate callbacks.
     */
    private fun handleApiCall() {
        swipeRefresh.isEnabled = true
        swipeRefresh.setOnRefreshListener {
            statesLayout.setState(GenericStatesLayout.State.REFRESHING)
            surveyViewModel.getSurveyList(true, surveyContext.token)
        }

        surveyViewModel.getSurveyList(true, surveyContext.token)
        statesLayout.setState(GenericStatesLayout.State.FETCHING)
        surveyViewModel.surveyList().removeObservers(this)
        surveyViewModel.surveyList().observe(this, Observer<List<Survey>> {
            // Only the first survey in the list is shown; an empty list switches the layout to its
            // EMPTY state.
            if (it.isNotEmpty()) {
                survey = it[0]
                survey?.run {
                    title.text = name
                    adapter.setList(getMoreInfo(this))
                    this@SurveyDetailFragment.category.text = this.category.name
                    this@SurveyDetailFragment.description.setHtml(this.description)

                    // NONE is set only after every field has been filled, so the content appears
                    // in one step.
                    statesLayout.setState(GenericStatesLayout.State.NONE)
                }
            } else {
                statesLayout.setState(GenericStatesLayout.State.EMPTY)
            }
        })

        surveyViewModel.surveyListError().removeObservers(this)
        // Errors are passed to the states layout as the exception that goes with the ERROR state.
        surveyViewModel.surveyListError().observe(this, Observer {
            statesLayout.setState(GenericStatesLayout.State.ERROR, exception = it)
        })

        surveyViewModel.surveyLastUpdate().removeObservers(this)
        surveyViewModel.surveyLastUpdate().observe(this, Observer {
            setLastUpdate(it)
        })
    }


    /**
     * Must run before anything touches the lateinit view fields; onCreateView calls it before
     * returning the view.
     */
    fun getViews(view: View) {
        statesLayout = view.findViewById(R.id.statesLayout)

        title = view.findViewById(R.id.survey_title)
        category = view.findViewById(R.id.survey_category)
        moreinfo = view.findViewById(R.id.survey_moreinfo)
        moreinfoList = view.findViewById(R.id.moreinfo_list)
        description = view.findViewById(R.id.survey_description)
        footer = view.findViewById(R.id.survey_detail_footer)
        continueButton = view.findViewById(R.id.continue_button)
        swipeRefresh = view.findViewById(R.id.survey_swipe_refresh_layout)

    }

    /**
     * Each style key is optional; if a key is missing from the theme, that view keeps its layout
     * defaults.
     */
    fun applyTheme() {
        theme.getStyle("title")?.run {
            title.setStyle(this)
        }

        theme.getStyle("subtitle")?.run {
            category.setStyle(this)

        }
        theme.getStyle("moreInfoBg")?.run {
            this.backgroundColor?.let { moreinfo.setBackgroundColor(it) }
        }
        theme.getStyle("descriptionTxt")?.run {
            description.setStyle(this)
        }

        theme.getStyle("footer")?.run {
            this.backgroundColor?.let { footer.setBackgroundColor(it) }
        }

        theme.getStyle("footerButton")?.run {
            continueButton.setStyle(this)
        }

        theme.getStyle("footerButton")?.run {
            continueButton.setStyle(this)
        }
    }

}
