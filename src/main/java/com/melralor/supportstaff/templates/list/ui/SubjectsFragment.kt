/*
 * Shows a pull-to-refresh list of subject grades loaded through a GradeViewModel scoped to the
 * hosting activity. onCreate opens the "STAFF_DATA" preferences, onCreateView inflates and finds
 * the views, and onViewCreated subscribes to the view model's list, last-update, error, retry and
 * refreshing streams before requesting the list with the stored token. Received grades are kept in
 * listSubjectGrades, grouped by GradesUtils for SubjectParentAdapter, and reused on row clicks to
 * hand context to the template controller. The last-update timestamp is cached so onResume can
 * show it again.
 */
package com.melralor.supportstaff.templates.list.ui

import android.content.Context
import android.content.SharedPreferences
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
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.GradesUtils
import com.melralor.supportstaff.module.android.GradeViewModel
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.OnSubjectGradeItemClick
import java.sql.Timestamp

class SubjectsFragment : MooFragment(), OnSubjectGradeItemClick {

    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var subjectGradeRecyclerView: RecyclerView
    private lateinit var gradeListState: ListStateLayout
    private var lastUpdateData: Timestamp? = null
    private var listSubjectGrades: List<SubjectGrade> = mutableListOf()
    private lateinit var sharedPreference: SharedPreferences
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.staff_fragment_subject_grade_list,
            container,
            false
        )
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance; activity!! throws if the fragment is not attached.
        gradeViewModel = ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        subjectGradeRecyclerView = view.findViewById(R.id.grade_subject_list)
        subjectGradeRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        subjectGradeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                // An empty list counts as being at the top; a first child whose top is -12 means
                // it is partly scrolled off, so refresh is disabled.
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0)
            }
        })
        gradeListState = view.findViewById(R.id.grade_list_state)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened here because onCreate runs before onViewCreated, which reads the token from these
        // preferences.
        sharedPreference = activity!!.getSharedPreferences(
            "STAFF_DATA",
            Context.MODE_PRIVATE
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Links the state layout to the swipe view so the layout can work with the refresh
        // indicator; both views exist once onCreateView has run.
        gradeListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefresh.setOnRefreshListener {
            gradeListState.setState(ListState.REFRESHING)
            // A missing key yields the default, so the let below only skips the request when
            // getString returns null. This refresh passes true as the second argument, while the
            // first load passes false.
            val token = sharedPreference.getString("supportToken", "")
            token?.let {
                gradeViewModel.getGradesList("list", true, it)
            }
        }
        gradeListState.setViewResources(viewResources)
        val adapter = SubjectParentAdapter(context!!, this)
        subjectGradeRecyclerView.adapter = adapter
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        gradeViewModel.observeGradeList().observe(viewLifecycleOwner, Observer {
            // A null payload becomes an empty list, which clears the adapter instead of keeping
            // stale rows.
            listSubjectGrades = it?.list ?: emptyList()
            adapter.loadItems(GradesUtils.grouping(listSubjectGrades))
            adapter.notifyDataSetChanged()
        })
        gradeViewModel.observeLastUpdateList().observe(viewLifecycleOwner, Observer {
            lastUpdateData = it
            setLastUpdate(lastUpdateData)
        })
        gradeViewModel.observeListError().observe(viewLifecycleOwner, Observer {
            gradeListState.setState(
                ListState.ERROR,
                exception = it
            )
        })
        gradeViewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            gradeListState.setState(ListState.RETRY)
        })
        gradeViewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            gradeListState.setState(ListState.REFRESHING)
        })
        setMessageToListState()
        gradeListState.setState(ListState.FETCHING) //set state after the messages
        val token = sharedPreference.getString("supportToken", "")
        token?.let {
            gradeViewModel.getGradesList("list", false, it)
        }
    }

    private fun setMessageToListState() {
        gradeListState.setFetchingMessage(getString("fetchList"))
        gradeListState.setEmptyMessage(getString("emptyList"))
        gradeListState.setErrorMessage(getString("errorList"))
        gradeListState.setRetryMessage(getString("retryList"))
    }

    /**
     * Uses the most recently delivered list, which is empty before the first emission. The cast
     * throws if the template controller does not implement ListUiToTemplateContract.
     */
    override fun onGradeItemClickListener(subjectGrade: SubjectGrade) {
        (templateController as ListUiToTemplateContract).selectedSubject(subjectGrade, GradesUtils.getSubjectContextList(listSubjectGrades))
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached timestamp again on return, which is null until the last-update stream
        // has emitted.
        setLastUpdate(lastUpdateData)
        // The header title comes from the stored "type" value and is set only when getString
        // returns non-null.
        sharedPreference.getString("type", "")?.let {
            setTitleHeaderMenu(it)
        }
    }

}
