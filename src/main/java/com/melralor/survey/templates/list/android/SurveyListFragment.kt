/*
 * Shows surveys in two swipeable pages, available and completed, with a tab strip whose
 * highlighters follow the selected page. Survey lists, the last update time and errors come as
 * observed streams from a view model shared with the host activity. Each stream is optionally
 * narrowed to one category and then pushed into the page fragment at index 0 or 1. The views must
 * be bound and the pager adapter built in onCreateView before onViewCreated registers observers
 * that read them.
 */
package com.melralor.survey.templates.list.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.android.SurveyViewModel
import java.sql.Timestamp

class SurveyListFragment : MooFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity using this lookup gets the same
     * view model; the first access throws if the fragment is not attached.
     */
    private val surveyViewModel: SurveyViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SurveyViewModel::class.java)
    }

    private lateinit var availableTab: MooText
    private lateinit var completedTab: MooText
    private lateinit var tabSeparator: MooShape
    private lateinit var availableHighlighter: MooShape
    private lateinit var completedHighlighter: MooShape

    private lateinit var viewPager: ViewPager
    private lateinit var adapterViewPager: CategoryPageAdapter

    /**
     * Holds the newest last-update value so onResume can show it again without waiting for a new
     * emission.
     */
    private var lastUpdateEvent: Timestamp? = null

    /**
     * A null argument means no category filter: both observers then pass the full lists through.
     */
    private val categoryId: String? by lazy {
        arguments?.getString("categoryId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val TAG = "SurveyListFragment"
        MooLog.d(TAG, "onCreatedView")
        val frame: View = inflater.inflate(R.layout.survey_list_fragment,container, false)
        // Must run before applyTheme and the listeners below, since those touch the lateinit views
        // it assigns.
        getViews(frame)
        applyTheme()


        adapterViewPager =
            CategoryPageAdapter(
                childFragmentManager,
                viewResources
            )
        viewPager.adapter = adapterViewPager
        // Only onPageSelected changes state; swipes and tab clicks both end up there to move the
        // highlighter.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                MooLog.d(TAG, "PageScrollStateChanged: $state")
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                MooLog.d(TAG, "PageScrollStateChanged: $position")
            }
            override fun onPageSelected(position: Int) {
                MooLog.d(TAG, "PageSelected: $position")
                tabPageSelection(position)
            }
        }
        )

        availableTab.setOnClickListener {
            viewPager.currentItem = 0
        }
        availableTab.text = getString("available")

        completedTab.setOnClickListener {
            viewPager.currentItem = 1
        }

        completedTab.text = getString("completed")

        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MooLog.d("SurveyListFragment", "onViewCreated")
        var available = surveyViewModel.surveyAvailableList()
        available.observe(viewLifecycleOwner) {
            // With categoryId "a" and surveys in categories a, b and a, the two "a" surveys are
            // kept.
            val filteredList = if (categoryId == null) it else it.filter { survey -> survey.category.id == categoryId }

            MooLog.d("SurveyListFragment", "Available list  (category: $categoryId): $it")
            // When a category filter is set, every id is equal, and the stable sort keeps the
            // incoming order. Without a filter, surveys are grouped by category id.
            var sortedList = filteredList.sortedBy { it.category.id }
            // Page 0 is the available page. The cast throws if the adapter puts any other fragment
            // type there.
            val fragment = adapterViewPager.instantiateItem(viewPager, 0) as CategoryFragment
            fragment.updateList(sortedList)
        }

        var lastupdate = surveyViewModel.surveyLastUpdate()
        lastupdate.observe(viewLifecycleOwner) {
            this.lastUpdateEvent = it
            setLastUpdate(it)
        }

        var answered = surveyViewModel.surveyAnsweredList()
        // Unlike the available list, this one is filtered but not sorted before it reaches page 1.
        answered.observe(viewLifecycleOwner) {
            var listEvent = it
            if (categoryId != null) {
                listEvent = it.filter { survey -> survey.category.id == categoryId }
            }

            val fragment = adapterViewPager.instantiateItem(viewPager, 1) as CategoryFragment
            fragment.updateList(listEvent)

        }

        var error = surveyViewModel.surveyListError()
        // The same error goes to both pages, so each shows it regardless of which one is visible.
        error.observe(viewLifecycleOwner) {

            var view = (adapterViewPager.instantiateItem(viewPager, 0) as CategoryFragment)
            view.setError(it)
            view = (adapterViewPager.instantiateItem(viewPager, 1) as CategoryFragment)
            view.setError(it)
        }

    }

    override fun onResume() {
        super.onResume()

        setLastUpdate(lastUpdateEvent)
        // Restores the highlighter for the page the pager kept, because the views may have been
        // recreated since the last selection.
        tabPageSelection(viewPager.currentItem)
    }

    fun getViews(view: View) {
        availableTab = view.findViewById(R.id.available_tab)
        availableHighlighter = view.findViewById(R.id.available_highlighter)

        completedTab = view.findViewById(R.id.completed_tab)
        completedHighlighter = view.findViewById(R.id.completed_highlighter)

        tabSeparator = view.findViewById(R.id.tab_separator)

        viewPager = view.findViewById(R.id.category_viewpager)
    }

    fun applyTheme() {
        theme.getStyle("tabTitle")?.let {
            availableTab.setStyle(it)
            completedTab.setStyle(it)
        }

        theme.getStyle("tabLine")?.let {
            tabSeparator.setStyle(it)
        }

        theme.getStyle("tabLineSelected")?.let {
            availableHighlighter.setStyle(it)
            completedHighlighter.setStyle(it)
        }
    }

    /**
     * Only pages 0 and 1 are handled; any other index leaves both highlighters as they were.
     */
    fun tabPageSelection(page: Int) {
        if (page == 0) {
            availableHighlighter.visibility = View.VISIBLE
            completedHighlighter.visibility = View.INVISIBLE
        } else if (page == 1) {
            availableHighlighter.visibility = View.INVISIBLE
            completedHighlighter.visibility = View.VISIBLE

        }
    }

    /**
     * Passes the flag through to the view model; results arrive through the observers set in
     * onViewCreated.
     */
    fun getSurveyList(forceUpdate: Boolean) {
        surveyViewModel.getSurveyList(forceUpdate)
    }

    /**
     * The order matches the page indexes used above: Available at 0, Completed at 1.
     */
    val list: List<CategoryPageAdapter.Status> = listOf(
            CategoryPageAdapter.Status("Available"),
            CategoryPageAdapter.Status("Completed")
    )

    companion object {
        // The local TAG in onCreateView shadows this constant with the same value.
        const val TAG = "SurveyListFragment"
    }
}
