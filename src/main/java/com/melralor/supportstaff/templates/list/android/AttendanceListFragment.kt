/*
 * Shows attendance records grouped by program in a two-level RecyclerView, fed by the
 * AttendanceViewModel shared at activity scope. onCreate loads the preferences and onCreateView
 * binds the views, both before onViewCreated runs. onViewCreated wires the observers, sets
 * FETCHING and makes the first request with the stored "supportToken". Data emissions are grouped
 * and passed to the parent adapter, while the error, refreshing and retry streams drive the
 * ListStateLayout. Row clicks come back through OnAttendanceClick and are forwarded to the
 * template controller.
 */
package com.melralor.supportstaff.templates.list.android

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
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.AttendanceData
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.OnAttendanceClick
import java.sql.Timestamp

class AttendanceListFragment : MooFragment(), OnAttendanceClick {
    private lateinit var attendanceRecyclerView: RecyclerView
    private lateinit var attendanceViewModel: AttendanceViewModel
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var attendanceListState: ListStateLayout
    /**
     * Holds the raw list from the latest emission, replaced each time and empty until the first
     * one arrives.
     */
    var list: List<AttendanceData> = mutableListOf()
    private lateinit var mContext: Context
    /**
     * Caches the latest timestamp so onResume can show it again after the fragment comes back.
     */
    private var lastUpdateList: Timestamp? = null
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var adapter: AttendanceSubjectListParentAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.staff_fragment_attendance_list, container, false)
        mContext = context!!
        // Scoping the view model to the activity lets it, and its LiveData, outlive this
        // fragment's view and be shared with other fragments of the same activity.
        attendanceViewModel = ViewModelProviders.of(activity!!).get(AttendanceViewModel::class.java)
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        attendanceListState.swipeRefreshLayout = swipeRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the preferences are ready when the first fetch
        // and the refresh listener read the token.
        sharedPreference = activity!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh calls getAttendanceList with "attendanceList" and true, unlike the
        // initial load below, which passes "list" and false.
        swipeRefresh.setOnRefreshListener {
            attendanceListState.setState(ListState.REFRESHING)
            // With "" as the default, a missing token still sends a request instead of skipping
            // it.
            sharedPreference.getString("supportToken", "")?.let {
                attendanceViewModel.getAttendanceList("attendanceList", true, it)
            }
        }
        attendanceListState.setViewResources(viewResources)
        adapter = AttendanceSubjectListParentAdapter(mContext, this)
        attendanceRecyclerView.adapter = adapter
        // Each emission regroups the whole list and rebinds every row; a null value or null list
        // becomes an empty map, which clears the rows.
        attendanceViewModel.attendanceVMList.observe(viewLifecycleOwner, Observer {
            adapter.loadItems(grouping(it?.list?.toMutableList() ?: mutableListOf()))
            adapter.notifyDataSetChanged()
            this.list = it?.list ?: listOf()
        })

        attendanceViewModel.attendanceListLastUpdate().observe(viewLifecycleOwner, Observer { it ->
            lastUpdateList = it
            setLastUpdate(it)
        })


        attendanceListState.setFetchingMessage(getString("fetchList"))
        attendanceListState.setEmptyMessage(getString("emptyList"))
        attendanceListState.setErrorMessage(getString("errorList"))
        attendanceListState.setRetryMessage(getString("retryList"))

        attendanceViewModel.observeAttendanceListError().observe(viewLifecycleOwner, Observer {
            attendanceListState.setState(ListState.ERROR, exception = it)
        })

        attendanceViewModel.observeAttendanceListRefreshing().observe(viewLifecycleOwner, Observer {
            attendanceListState.setState(ListState.REFRESHING)
        })

        attendanceViewModel.observeAttendanceListRetry().observe(viewLifecycleOwner, Observer {
            attendanceListState.setState(ListState.RETRY)
        })
        // FETCHING is set before the request so the fetching message shows until data, an error or
        // a retry state replaces it.
        attendanceListState.setState(ListState.FETCHING)
        sharedPreference.getString("supportToken", "")?.let {
            attendanceViewModel.getAttendanceList("list", false, it)
        }
    }

    private fun initView(v: View) {
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        attendanceListState = v.findViewById(R.id.attendance_list_state)
        attendanceRecyclerView = v.findViewById(R.id.attendance_list_recyclerview)
        attendanceRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        applyTheme()
    }

    /**
     * The cast requires the template controller to implement ListUiToTemplateContract; any other
     * controller throws ClassCastException here.
     */
    override fun onAttendanceItemClickListener(data: SubjectContext) {
        (templateController as ListUiToTemplateContract).selectedAttendance(data)
    }

    /**
     * groupBy keeps keys in first-seen order and records in their original order, e.g. tokens A,
     * B, A give {A: [1st, 3rd], B: [2nd]}, so two parent rows.
     */
    private fun grouping(list: MutableList<AttendanceData>): Map<String, List<AttendanceData>> {
        if (list.isNullOrEmpty()) {
            return emptyMap()
        }
        return list.groupBy { it.programContext.token }
    }

    private fun applyTheme() {

    }

    /**
     * Reapplies the cached timestamp and sets the header title from the stored "type" value each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        setLastUpdate(lastUpdateList)
        sharedPreference.getString("type", "")?.let { setTitleHeaderMenu(it) }
    }
}
