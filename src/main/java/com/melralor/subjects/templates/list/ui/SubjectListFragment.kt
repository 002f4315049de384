/*
 * Shows subjects grouped into sections in a RecyclerView, drives pull-to-refresh and the
 * list-state view, and reports subject taps to analytics before passing them to the template
 * controller. onCreateView inflates the layout and obtains the activity-scoped SubjectViewModel,
 * and onViewCreated wires the adapter and the LiveData observers. onResume requests the list with
 * false as the second argument, while swipe refresh passes true. Each emitted Data is split into a
 * map by the first groupKeys entry that yields groups, falling back to program token, and handed
 * to SubjectListParentAdapter, which draws one row per map key.
 */
package com.melralor.subjects.templates.list.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.subjects.R
import com.melralor.subjects.module.data.entities.Data
import com.melralor.subjects.module.data.entities.Subject
import com.melralor.subjects.module.interfaces.SubjectsTemplate
import com.melralor.subjects.module.ui.SubjectViewModel
import com.melralor.subjects.templates.OnSubjectClick

class SubjectListFragment : MooFragment(), OnSubjectClick {

    private lateinit var mContext: Context
    private lateinit var subjectViewModel: SubjectViewModel
    private lateinit var subjectListRecyclerView: RecyclerView
    private lateinit var subjectListState: ListStateLayout
    private lateinit var subjectListSwipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v = inflater.inflate(R.layout.fragment_subject_list, container, false)
        mContext = context!!
        // Scoped to the activity, so fragments of the same activity share this instance and its
        // LiveData.
        subjectViewModel =
            ViewModelProviders.of(activity!!)
                .get(SubjectViewModel::class.java)

        initView(v)
        screenName = "Subjects"
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The swipe layout was already assigned by initView during onCreateView, so it can be
        // handed to the state layout here.
        subjectListState.swipeRefreshLayout = subjectListSwipeRefreshLayout
    }

    private fun initView(v: View) {
        subjectListSwipeRefreshLayout = v.findViewById(R.id.subject_swipe_refresh_layout)
        subjectListRecyclerView = v.findViewById(R.id.subject_list)
        subjectListState = v.findViewById(R.id.subject_list_state)
        subjectListRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        subjectListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // With no children the top counts as 0, so refresh stays enabled on an empty list.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top

                // Pulling down refreshes only when the first row sits fully at the top; in
                // mid-list the gesture scrolls instead. For example, a top of -40 disables refresh
                // and a top of 0 enables it.
                subjectListSwipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subjectListSwipeRefreshLayout.setOnRefreshListener {
            subjectListState.setState(ListState.REFRESHING)
            subjectViewModel.getSubjectList("List", true)
        }

        subjectListState.setViewResources(viewResources)
        val subjectListParentAdapter = SubjectListParentAdapter(mContext, this, theme)
        subjectListRecyclerView.adapter = subjectListParentAdapter

        subjectViewModel.subjectVM.observe(viewLifecycleOwner, Observer { data ->
            val subjects = data?.list ?: emptyList()
            // The grouped map replaces the adapter's data wholesale, so every section is redrawn
            // on each emission.
            subjectListParentAdapter.loadItem(grouping(data))
            subjectListParentAdapter.notifyDataSetChanged()
        })

        subjectViewModel.lastUpdateVM.observe(viewLifecycleOwner) { timestamp ->
            setLastUpdate(timestamp)
        }

        // The list shows the fetching state until the error or refreshing observers replace it.
        subjectListState.setState(ListState.FETCHING)

        subjectViewModel.subjectListError.observe(viewLifecycleOwner) { e ->
            subjectListState.setState(ListState.ERROR, exception = e)
        }

        subjectViewModel.subjectListRefreshing.observe(viewLifecycleOwner) { b ->
            subjectListState.setState(ListState.REFRESHING)
        }
    }

    /**
     * The event carries the program token, subject id and term, with empty strings when
     * programContext is null. The cast throws if templateController is not a SubjectsTemplate.
     */
    override fun subjectClick(data: Subject) {

        MooAnalytics.sentEvent(
            MooAnalyticEvent.VIEW_INTERACTION,
            mutableMapOf(
                MooAnalyticsParams.PROGRAM_ID to (data.subjectContext.programContext?.token ?: ""),
                MooAnalyticsParams.SUBJECT_ID to data.id,
                MooAnalyticsParams.TERM_ID to (data.subjectContext.programContext?.term ?: "")
            )
        )

        (templateController as SubjectsTemplate).subjectClick(data)
    }

    /**
     * With no group keys, subjects are grouped by program token; the !! throws if any subject
     * lacks a programContext.
     */
    private fun grouping(data: Data): Map<String, List<Subject>> {

        return if (data.groupKeys.isNullOrEmpty())
            data.list.groupBy { it.subjectContext.programContext!!.token }
        else
            getGroupedData(data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from another screen, so the list is requested
        // each time the fragment becomes visible.
        subjectViewModel.getSubjectList("List", false)
    }

    /**
     * For example, with keys ["foo", "term"], "foo" matches no branch and yields an empty map, so
     * it is skipped; "term" then groups by term.
     */
    private fun getGroupedData(data: Data): Map<String, List<Subject>> {
        var map: Map<String, List<Subject>> = mapOf()
        // The first group key that yields a non-empty grouping wins
        for (key in data.groupKeys.orEmpty()) {
            val response = matchKey(data.list, key)
            if (response.first) {
                map = response.second
                break
            }

        }
        // Also reached when no key matched or the list is empty; an empty list still yields an
        // empty map here.
        if(map.isEmpty())
            map = data.list.groupBy { it.subjectContext.programContext!!.token }

        return map
    }

    /**
     * The flag is true only for a non-empty map, so an unknown key name or an empty list both
     * report no match.
     */
    private fun matchKey(
        list: List<Subject>,
        key: String,
    ): Pair<Boolean, Map<String, List<Subject>>> {
        var map: Map<String, List<Subject>> = mapOf()
        // Key names are matched as exact, case-sensitive strings.
        when (key) {
            "mooProgramToken" -> map = list.groupBy { it.subjectContext.programContext!!.token }
            "mooSubjectToken" -> map = list.groupBy { it.subjectContext.token }
            "id" -> map = list.groupBy { it.id }
            "displayCode" -> map = list.groupBy { it.subjectContext.displayCode }
            "term" -> map = list.groupBy { it.subjectContext.programContext!!.term }
        }
        val isKeyAvailable = map.isNotEmpty()
        return Pair(isKeyAvailable, map)
    }

}
