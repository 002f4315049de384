/*
 * Shows a list of subject grades and mirrors the loading state of a GradeViewModel that is shared
 * with the host activity. onCreateView inflates the layout, gets the view model and binds the
 * views. onViewCreated then wires pull-to-refresh, the adapter and the LiveData observers, sets
 * the FETCHING state and requests the list. Each list emission replaces listSubjectGrades, which
 * feeds both the grouped adapter items and the context passed along on item clicks. The last
 * update timestamp is cached so onResume can show it again.
 */
package com.melralor.grades.templates.list.ui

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
import com.melralor.grades.R
import com.melralor.grades.module.GradesUtils
import com.melralor.grades.module.data.SubjectGrade
import com.melralor.grades.module.ui.GradeViewModel
import com.melralor.grades.templates.ListUiToTemplateContract
import com.melralor.grades.templates.OnSubjectGradeItemClick

import java.sql.Timestamp

class SubjectsFragment : MooFragment(), OnSubjectGradeItemClick {

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var subjectGradeRecyclerView: RecyclerView
    private lateinit var gradeListState: ListStateLayout
    /**
     * Holds the latest ungrouped list, and each emission replaces it rather than merging into it.
     */
    private var listSubjectGrades: List<SubjectGrade> = mutableListOf()
    /**
     * Null until the view model first emits a timestamp; onResume passes it on either way.
     */
    private var lastUpdateData: Timestamp? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model comes from the host activity, so fragments of the same activity share one
        // instance; activity!! throws if the fragment is detached.
        return inflater.inflate(
            R.layout.fragment_subject_grade_list,
            container,
            false
        ).also { view ->
            gradeViewModel =
                ViewModelProviders.of(activity!!).get(GradeViewModel::class.java)
            // Runs inside also, so every lateinit view field is bound before onViewCreated uses
            // it.
            initView(view)
        }
    }

    private fun initView(view: View) {
        swipeRefresh = view.findViewById(R.id.grade_swipe_refresh_layout)
        subjectGradeRecyclerView = view.findViewById(R.id.grade_subject_list)
        subjectGradeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        subjectGradeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Enabled only when the first attached child's top is 0 or more, and an empty list
                // counts as being at the top. For example, a first child at top -40 disables
                // refresh.
                swipeRefresh.isEnabled =
                    (if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top) >= 0
            }
        })
        gradeListState = view.findViewById(R.id.grade_list_state)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, which has already set the FETCHING state.
        gradeListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh.setOnRefreshListener {
            gradeListState.setState(ListState.REFRESHING)
            // Passes true for a user refresh, where the initial load passes false.
            gradeViewModel.getGradesList("list", true)
        }

        gradeListState.setViewResources(viewResources)

        val subjectAdapter = SubjectListParentAdapter(context!!, this)
        subjectGradeRecyclerView.adapter = subjectAdapter

        gradeViewModel.observeGradeList()
            .observe(viewLifecycleOwner, Observer { listSubjectGrade ->
                listSubjectGrades = listSubjectGrade?.list ?: listOf()
                // A null emission or null list becomes an empty list; grouping works on the full
                // list and notifyDataSetChanged redraws every row.
                subjectAdapter.loadItems(GradesUtils.grouping(listSubjectGrades))
                subjectAdapter.notifyDataSetChanged()
            })

        gradeViewModel.observeLastUpdateList().observe(viewLifecycleOwner, Observer {
            lastUpdateData = it
            setLastUpdate(lastUpdateData)
        })

        gradeViewModel.observeListError().observe(viewLifecycleOwner, Observer {
            // Each error emission switches the layout to ERROR and hands it the emitted exception.
            gradeListState.setState(ListState.ERROR, exception = it)
        })

        gradeViewModel.observeListRetry().observe(viewLifecycleOwner, Observer {
            gradeListState.setState(ListState.RETRY)
        })

        gradeViewModel.observeListRefreshing().observe(viewLifecycleOwner, Observer {
            gradeListState.setState(ListState.REFRESHING)
        })

        // Messages are set before the first state so the FETCHING state has its text.
        setMessageToListState()
        gradeListState.setState(ListState.FETCHING)
        // The request comes last so the observers registered above receive its result.
        gradeViewModel.getGradesList("list", false)

    }

    private fun setMessageToListState() {
        gradeListState.setFetchingMessage(getString("fetchList"))
        gradeListState.setEmptyMessage(getString("emptyList"))
        gradeListState.setErrorMessage(getString("errorList"))
        gradeListState.setRetryMessage(getString("retryList"))
    }

    /**
     * The cast throws if templateController does not implement ListUiToTemplateContract; the
     * context list is derived from the full ungrouped list, not the grouped adapter items.
     */
    override fun onGradeItemClickListener(subjectGrade: SubjectGrade) {
        (templateController as ListUiToTemplateContract).selectedSubject(
            subjectGrade,
            GradesUtils.getSubjectContextList(listSubjectGrades)
        )
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached timestamp again, which is still null if none has arrived yet.
        setLastUpdate(lastUpdateData)
    }

}
