/*
 * Shows the attendance list grouped by program, using the AttendanceViewModel scoped to the host
 * activity. onCreateView binds the views and the view model, and onActivityCreated links the state
 * layout to the swipe layout. onViewCreated registers the observers and then requests the list.
 * Each list result is grouped and handed to the parent adapter, while the error, refreshing and
 * retry signals set the ListStateLayout state. Tapping an item sends its subject context to the
 * template controller.
 */
package com.melralor.attendance.templates.list.ui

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

import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceData
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.attendance.templates.ListUiToTemplateContract
import com.melralor.attendance.templates.OnAttendanceClick
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout

import java.sql.Timestamp

class AttendanceListFragment: MooFragment(), OnAttendanceClick {

    private lateinit var mContext: Context
    private lateinit var state: ListStateLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var attendanceRecyclerView: RecyclerView
    private lateinit var adapter: AttendanceSubjectListParentAdapter
    private lateinit var attendanceViewModel: AttendanceViewModel


    /**
     * Holds the last ungrouped list received, and stays empty until the first emission.
     */
    var list: List<AttendanceData> = arrayListOf()
    /**
     * Kept so onResume can redraw the last-update label without waiting for a new emission.
     */
    private var lastUpdateList: Timestamp? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_attendance_list, container, false)
        mContext = context!!
        // Scoped to the activity, so the view model and its data outlive this fragment's view and
        // are shared with other fragments of the same activity.
        attendanceViewModel = ViewModelProviders.of(activity!!).get(AttendanceViewModel::class.java)
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        state.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the pull-to-refresh gesture start only when the list is already at its top, because
        // -1 asks whether it can scroll upward.
        swipeRefresh.setOnChildScrollUpCallback(
            object : SwipeRefreshLayout.OnChildScrollUpCallback {
                override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
                    return attendanceRecyclerView.canScrollVertically(-1)
                }
            }
        )

        swipeRefresh.setOnRefreshListener {
            state.setState(ListState.REFRESHING)
            // True is passed only on a user refresh; the first load below passes false.
            attendanceViewModel.getAttendanceList("list", true)
        }

        state.setViewResources(viewResources)

        adapter = AttendanceSubjectListParentAdapter(mContext, this)

        attendanceRecyclerView.adapter = adapter

        attendanceViewModel.attendanceVMList.observe(viewLifecycleOwner, Observer {
            // A null emission or a null list becomes an empty map, which the adapter receives like
            // any other result.
            val myList = it?.list?.toMutableList() ?: arrayListOf()
            adapter.loadItems(grouping(myList))
            adapter.notifyDataSetChanged()
            list = it?.list ?: emptyList()
        })

        attendanceViewModel.attendanceListLastUpdate().observe(viewLifecycleOwner, Observer {
            lastUpdateList = it
            setLastUpdate(it)
        })

        state.setFetchingMessage(getString("fetchList"))
        state.setEmptyMessage(getString("emptyList"))
        state.setErrorMessage(getString("errorList"))
        state.setRetryMessage(getString("retryList"))

        attendanceViewModel.observeAttendanceListError().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            state.setState(ListState.ERROR, exception = it)
        })
        attendanceViewModel.observeAttendanceListRefreshing().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            state.setState(ListState.REFRESHING)
        })
        attendanceViewModel.observeAttendanceListRetry().observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            state.setState(ListState.RETRY)
        })


        // FETCHING is set before the request, so the loading message shows until an observer
        // changes the state.
        state.setState(ListState.FETCHING)

        attendanceViewModel.getAttendanceList("list", false)
    }


    private fun initView(v: View) {
        state = v.findViewById(R.id.attendance_list_state)
        swipeRefresh = v.findViewById(R.id.swipe_refresh_layout)
        attendanceRecyclerView = v.findViewById(R.id.attendance_list_recyclerview)
        attendanceRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        applyTheme()
    }

    /**
     * Needs the template controller to implement ListUiToTemplateContract; any other controller
     * type makes this cast throw.
     */
    override fun onAttendanceItemClickListener(data: SubjectContext) {
        (templateController as ListUiToTemplateContract).selectedAttendance(data)
    }

    private fun applyTheme() {
    }

    // Groups the items by the token of their program context, keeping encounter order.
    private fun grouping(list: List<AttendanceData>): Map<String, List<AttendanceData>> {
        if (list.isEmpty()) {
            return emptyMap()
        }
        val result = mutableMapOf<String, MutableList<AttendanceData>>()

        // Example: items with tokens A, B, A give A with the first and third items and B with the
        // second; mutableMapOf keeps keys in first-seen order, so A stays before B.
        list.forEach {
            val key = it.programContext.token
            val item = result[key]
            if (item == null) {
                result[key] = mutableListOf(it)
            } else {
                item.add(it)
            }
        }
        return result
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the stored timestamp so the label is redrawn each time the screen comes back
        // to the foreground.
        setLastUpdate(lastUpdateList)
    }
}
