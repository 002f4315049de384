/*
 * Shows subjects as a pull-to-refresh list of groups, backed by a SubjectViewModel scoped to the
 * activity. onCreateView binds the views. onViewCreated attaches LiveData observers that feed the
 * parent adapter and drive the ListStateLayout. onResume requests the list with the "supportToken"
 * stored in "STAFF_DATA", and a swipe requests it with the refresh flag set. Each SubjectsData
 * emission is turned into a key-to-subjects map before the adapter reloads: it is grouped by the
 * first groupKey that yields any group, or else by program token.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.SubjectViewModel
import com.melralor.supportstaff.module.data.SubjectObject
import com.melralor.supportstaff.module.data.SubjectsData

class SubjectListFragment: MooFragment() {

    private lateinit var subjectViewModel: SubjectViewModel
    private lateinit var subjectListSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var subjectListRecyclerView: RecyclerView
    private lateinit var subjectListState: ListStateLayout
    private lateinit var mContext: Context
    private lateinit var sharedPreference: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.staff_fragment_subject_list, container, false)
        mContext = requireContext()
        // Taking the view model from the activity's provider lets its data outlive this fragment's
        // view and be shared with other fragments of the same activity.
        subjectViewModel = ViewModelProviders.of(requireActivity()).get(SubjectViewModel::class.java)
        initView(fragmentView)
        screenName = "Subjects"
        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subjectListState.swipeRefreshLayout = subjectListSwipeRefreshLayout
        // onViewCreated has already run by now, but the refresh listener reads sharedPreference
        // only when a swipe fires, and onResume comes later, so both find it set.
        sharedPreference = requireActivity().getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    private fun initView(v: View) {
        subjectListSwipeRefreshLayout = v.findViewById(R.id.subject_swipe_refresh_layout)
        subjectListRecyclerView = v.findViewById(R.id.subject_list)
        subjectListRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        subjectListRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only enabled while the list is scrolled to the top
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // For example, after scrolling down 12 pixels the first visible row's top is -12,
                // which disables the gesture; an empty list counts as being at the top.
                subjectListSwipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })
        subjectListState = v.findViewById(R.id.subject_list_state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subjectListSwipeRefreshLayout.setOnRefreshListener {
            // A swipe passes true as the second argument, whereas onResume passes false.
            subjectListState.setState(ListState.REFRESHING)
            sharedPreference.getString("supportToken", "")?.let { subjectViewModel?.getSubjectList("List",true, it) }
        }
        subjectListState.setViewResources(viewResources)
        val subjectListAdapter = SubjectListParentAdapter(mContext, this, theme)
        subjectListRecyclerView?.adapter = subjectListAdapter
        // loadItem only swaps the map and key list, so every emission regroups everything and
        // redraws all rows here.
        subjectViewModel?.subjectVM?.observe(viewLifecycleOwner) { data ->
            subjectListAdapter.loadItem(grouping(data))
            subjectListAdapter.notifyDataSetChanged()
        }
        subjectViewModel?.lastUpdateVM?.observe(viewLifecycleOwner) { time ->
            setLastUpdate(time)
        }

        // FETCHING is shown until one of the observers below receives a value, once the view
        // lifecycle has started.
        subjectListState.setState(ListState.FETCHING)
        subjectViewModel?.subjectListError?.observe(viewLifecycleOwner) { e ->
            subjectListState.setState(ListState.ERROR, null, e)
        }
        subjectViewModel?.subjectListRefreshing?.observe(viewLifecycleOwner) {
            subjectListState.setState(ListState.REFRESHING)
        }
    }

    /**
     * groupBy keeps keys in the order each first appears in the list, and that order becomes the
     * row order in the adapter.
     */
    private fun grouping(data: SubjectsData)= with(data) {
        if (groupKeys.isNullOrEmpty()) {
            list.groupBy { it.subjectContext.programContext!!.token }
        } else {
            getGroupedData(this)
        }
    }

    override fun onResume() {
        super.onResume()
        sharedPreference.getString("type", "")?.let {
            setTitleHeaderMenu(it)
        }
        sharedPreference.getString("supportToken", "")?.let { subjectViewModel?.getSubjectList("List",false, it) }
    }

    private fun getGroupedData(data: SubjectsData) = data.let { it ->
        var response: Map<String, List<SubjectObject>> = emptyMap()
        // Keys are tried in order, and the first whose grouping is non-empty wins. For example,
        // with groupKeys ["term", "id"] and three subjects in two terms, this gives two groups and
        // "id" is never tried.
        for (key in it.groupKeys) {
            val responseMap = matchKey(it.list, key)
            if (responseMap.first == true) {
                response = responseMap.second
                break
            }
        }
        if (response.isEmpty()) {
            response = it.list.groupBy { it.subjectContext.programContext!!.token }
        }
        return@let response
    }

    /**
     * Maps a supported key name to a groupBy selector. Unrecognised names leave the map empty, so
     * the Boolean is false and the caller moves on.
     */
    private fun matchKey(
        list: List<SubjectObject>,
        key: String,
    ): Pair<Boolean, Map<String, List<SubjectObject>>> {
        var response: Map<String, List<SubjectObject>> = emptyMap()
        when (key) {
            "id" -> {
                response = list.groupBy { it.id }
            }
            "displayCode" -> {
                response = list.groupBy { it.subjectContext.displayCode }
            }
            "mooProgramToken" -> {
                response = list.groupBy { it.subjectContext.programContext!!.token }
            }
            "term" -> {
                response = list.groupBy { it.subjectContext.programContext!!.term }
            }
            "mooSubjectToken" -> {
                response = list.groupBy { it.subjectContext.token }
            }
        }
        return Pair(response.isNotEmpty(), response)
    }

}
