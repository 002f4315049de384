/*
 * Shows one tab of the survey list: a RecyclerView with swipe-to-refresh, a ListStateLayout for
 * fetching, empty and error states, and a search box that filters locally. onCreate reads the
 * title and view resources from arguments and resolves the template controller through Router.
 * onCreateView builds the views and adapter, and onViewCreated wires refresh and asks the parent
 * SurveyListFragment for the list. The parent then pushes data in through updateList or failures
 * through setError. A tapped row is forwarded to the controller as a survey id.
 */
package com.melralor.survey.templates.list.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Router
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.survey.R
import com.melralor.survey.module.data.Survey

class CategoryFragment : Fragment(), SurveyListAdapter.OnClickListener,
    SearchTextChangeListener {

    companion object {
        const val TAG = "CategoryFragment"

        /**
         * Stores the title and view resources under the keys onCreate reads back; onCreateView
         * needs the resources to be present.
         */
        fun newInstance(title: String, resources: MooViewResources) = CategoryFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putSerializable("viewResources", resources)
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    private var adapter: SurveyListAdapter? = null
    private var controller: MooTemplateController? = null
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The unfiltered list last received from the parent; search always filters this copy, not what
     * the adapter currently shows.
     */
    private var list: List<Survey> = emptyList()
    private lateinit var searchView: SearchView

    private var title: String? = null
    private var viewResources: MooViewResources? = null

    override fun onEnterPressed() {
        super.onEnterPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MooLog.d(TAG, "$title: onCreate")
        title = arguments?.getString("title", "")
        viewResources = arguments?.getSerializable("viewResources") as? MooViewResources
        // Resolved from the module and template ids in the view resources; stays null when no
        // resources were passed.
        controller = viewResources?.let { Router.getTemplateInstance(it.moduleId, it.templateId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MooLog.d(TAG, "$title: onCreatedView")
        val root = inflater.inflate(R.layout.survey_list_tab_fragment, container, false)
        recyclerView = root.findViewById(R.id.survey_list)
        swipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.survey_refresh)
        listStateLayout = root.findViewById<ListStateLayout>(R.id.survey_list_state)
        searchView = root.findViewById(R.id.survey_search)
        // Hidden until updateList receives a non-empty list.
        searchView.visibility = View.INVISIBLE
        searchView.setUpSearchView(this)
        applyTheme()
        listStateLayout.setViewResources(viewResources!!)
        adapter = SurveyListAdapter(this, viewResources!!)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MooLog.d(TAG, "$title: onViewCreated")

        // Set swipe refresh layout
        swipeRefreshLayout.isEnabled = true
        listStateLayout.swipeRefreshLayout = swipeRefreshLayout

        // Set search view layout
        listStateLayout.searchViewLayout = searchView

        // Implement swipe to refresh
        swipeRefreshLayout.setOnRefreshListener {
            // A pull marks the list as refreshing, asks the parent for a forced refetch and clears
            // the search box text.
            listStateLayout.setState(ListState.REFRESHING)
            (parentFragment as SurveyListFragment).getSurveyList(forceUpdate = true)
            searchView.setSearchText("", false)
        }

        // Set default message
        viewResources?.getString("emptyList")?.let {
            // The empty-list text comes from the emptyList key of the view resources; if that key
            // is absent, no message is set here.
            listStateLayout.setEmptyMessage(it)
        }

        // Notify list is fetching
        listStateLayout.setState(ListState.FETCHING)

        // Call on parent fragment to fetch the list
        (parentFragment as SurveyListFragment).getSurveyList(forceUpdate = false)
    }

    override fun onSearchText(searchText: String) {
        // One or two characters show the full list; from three characters on, only surveys whose
        // name contains the text, ignoring case, are shown. Example: "su" shows all, while "sur"
        // keeps only names containing "sur" or "SUR".
        if (searchText.count() > 2) {
            adapter?.setList(list.filter { it.name.contains(searchText, true) })
        } else {
            adapter?.setList(list)
        }
    }

    private fun closeKeyboard() {
        val imm: InputMethodManager =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
    }

    fun updateList(list: List<Survey>) {
        // The parent may call this before the view exists. Views are touched only once they are
        // initialized, and the adapter is null until then. The list is still stored, so a later
        // search works on it.
        if (this::searchView.isInitialized) {
            list.isNotEmpty().let {
                if (it) {
                    searchView.visibility = View.VISIBLE
                } else {
                    searchView.visibility = View.INVISIBLE
                }
            }
        }
        this.list = list
        adapter?.setList(list)
    }

    fun setError(exception: Exception) {
        // Errors that arrive before onCreateView are dropped, because the state layout is not yet
        // built.
        if (this::listStateLayout.isInitialized) {
            listStateLayout.setState(ListState.ERROR, exception = exception)
        }
    }

    override fun onClick(item: Survey, position: Int) {
        MooLog.d(TAG, "$title: Load survey: $item")
        // Hides any keyboard left open by search, then passes the survey id to the template
        // controller, which is cast to ViewController.
        closeKeyboard()
        (controller as com.melralor.survey.templates.list.ViewController).loadSurvey(surveyId = item.id)
    }

    /**
     * Each colour is applied only if the theme defines that style and colour; otherwise the search
     * view keeps the colours from its layout.
     */
    fun applyTheme() {
        viewResources?.theme?.getStyle("searchTitle")?.fontColor?.let { searchView.setHintTextColor(it) }
        viewResources?.theme?.getStyle("search_placeholder_txt")?.fontColor?.let { searchView.setTextColor(it) }
        viewResources?.theme?.getStyle("searchBoxBg")?.backgroundColor?.let { searchView.setCardBackgroundColor(it) }
    }
}
