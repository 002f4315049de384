/*
 * Shows the per-session attendance tab of a professor's attendance detail screen. Its arguments
 * are built by newInstance and read in onCreate and onCreateView. onViewCreated wires an adapter,
 * a swipe-to-refresh handler and observers on an activity-scoped AttendanceViewModel, then starts
 * the first fetch. Each attendance detail emission rebuilds the adapter's list and tells the
 * parent fragment which session is current. The parent also receives the last-update time and, on
 * resume, the header title read from shared preferences.
 */
package com.melralor.supportstaff.templates.detail.android.professor

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getStringToDate
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.module.data.AttendanceItem
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.templates.AttendanceSessionToUiContract
import com.melralor.supportstaff.templates.SessionDetailTemplate

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The parent fragment is the one whose child fragment manager holds this page; instances should
 * be made with newInstance, which fills the arguments.
 */
class SessionFragment :
        Fragment(), AttendanceSessionToUiContract,SessionDetailTemplate {

    /**
     * Casts on every access, so it is only usable while this fragment is attached under an
     * AttendanceDetailProfessorFragment.
     */
    private val attendanceDetailProfessorFragment
        get() = parentFragment as AttendanceDetailProfessorFragment

    private var viewResources: MooViewResources? = null
    private lateinit var recyclerView : RecyclerView
    private lateinit var swipeRefresh : SwipeRefreshLayout
    private lateinit var listStateLayout: com.melralor.core.ui.components.ListStateLayout
    private lateinit var adapter : SessionDetailAdapter
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var sharedPreference : SharedPreferences
    /**
     * Starts null and empty, is handed to the adapter at creation, then replaced with each
     * attendance detail emission.
     */
    private var alerts: AttendanceAlert? = null
    private var attendanceList : List<Any> = mutableListOf()
    private var controller: MooTemplateController? = null
    private var title : String? = null
    private var lastUpdateDetail: Timestamp? = null
    /**
     * Taken from the extras bundle in onCreateView; onViewCreated dereferences its token with !!,
     * so the extras must carry it.
     */
    internal var subjectContext: SubjectContext? = null
    private var getSubjectEvent: MooEvent? = null

    companion object {
        fun newInstance(title: String,
                        resources: MooViewResources, bundle : Bundle?,attendanceDetailProfessorFragment : AttendanceDetailProfessorFragment) =
                SessionFragment().apply {
                    // Keys written here must match those read in onCreate ("title",
                    // "viewResources") and onCreateView ("extras").
                    arguments = Bundle().apply {
                        putString("title", title)
                        putSerializable("viewResources", resources)
                        putBundle("extras", bundle)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title= arguments?.getString("title","")
        viewResources = arguments?.getSerializable("viewResources") as? MooViewResources
        // Controller is null when no view resources were passed; the two browser methods cast it,
        // so they rely on it being set.
        controller = viewResources?.let { Router.getTemplateInstance(it.moduleId,it.templateId) }
        sharedPreference =  activity!!.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
                R.layout.staff_fragment_bysession_tab, container, false
        )
        // Both entries in the extras are optional; a missing key leaves the matching field null.
        val newbundle = arguments?.getBundle("extras")
        if (newbundle != null) {
            if (newbundle.containsKey("subjectContext")) {
                subjectContext = newbundle["subjectContext"] as SubjectContext
            }
            if (newbundle.containsKey("getSubject")) {
                getSubjectEvent = newbundle["getSubject"] as MooEvent
            }
        }
        // Scoped to the activity, so the same ViewModel instance and its live data are shared with
        // other fragments of that activity.
        viewModel = ViewModelProviders.of(activity!!).get(AttendanceViewModel::class.java)
        initViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only after initViews has run in onCreateView, since it is attached to the recycler
        // view set up there.
        adapter = SessionDetailAdapter(context!!, alerts, this, attendanceDetailProfessorFragment, this.viewResources!!, attendanceList)
        recyclerView.adapter = adapter
        swipeRefresh.setOnRefreshListener {
            listStateLayout.setState(ListState.REFRESHING)
            // If no token is stored, the empty default string is sent; a swipe refresh passes
            // true, unlike the initial load below.
            sharedPreference.getString("supportToken","")?.let {
                viewModel.getAttendanceDetail(true,subjectContext!!.token, it)
            }
        }

        // Observers are tied to this fragment's view lifecycle, so updates stop once the view is destroyed.
        viewModel.observeAttendanceDetail().observe(viewLifecycleOwner, Observer {
            // The current session is computed from the raw items before they are flattened for the
            // adapter.
            attendanceDetailProfessorFragment.showCurrentSessionInfo(getCurrentSessionInfo(it.attendanceList), it.isAllowedLocation, it.isAllowedQR)
            attendanceList  = getAttendanceList(it)
            alerts = it.attendanceAlert
            adapter.setAttendanceList(attendanceList,alerts)
            adapter.notifyDataSetChanged()
        })
        viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer {
            lastUpdateDetail=it
            attendanceDetailProfessorFragment.setLastUpdate(it)
        })
        viewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.ERROR, exception = it)
        })

        viewModel.observeDetailRefreshing().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.REFRESHING)
        })

        viewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.RETRY)
        })
        // Initial state is shown before the first request so the layout reflects the pending load.
        listStateLayout.setState(ListState.FETCHING)
        sharedPreference.getString("supportToken","")?.let {
            viewModel.getAttendanceDetail(false,subjectContext!!.token, it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Links the swipe layout to the state layout; both views already exist because
        // onCreateView ran initViews earlier.
        listStateLayout.swipeRefreshLayout = swipeRefresh
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.session_recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        swipeRefresh= view.findViewById(R.id.session_swipe_refresh_layout) as SwipeRefreshLayout
        listStateLayout = view.findViewById(R.id.session_list_state_layout) as com.melralor.core.ui.components.ListStateLayout
        viewResources?.let {
            listStateLayout.setViewResources(it)
        }
    }

    /**
     * Produces a mixed-type list, hence List<Any>: the statistics object at index 0, then every
     * attendance item in order.
     */
    private fun getAttendanceList(attendance : AttendanceDetailData) : List<Any> {
        val attendanceList: MutableList<Any> = ArrayList()
        attendanceList.add(attendance.statistics)
        attendance.attendanceList.forEach { item -> attendanceList.add(item) }
        return attendanceList
    }

    // First session of today that is running now or starts within the upcoming window
    private fun getCurrentSessionInfo(attendanceList: List<AttendanceItem>): SessionItem? {
        // Both "now" and each session start are reduced through the same dd-MM-yyyy string, so
        // only calendar days are compared below.
        val current = getUTCDate()
        val currentDay = getStringToDate(getDateToString(current, "dd-MM-yyyy"), "dd-MM-yyyy")
        attendanceList.forEach { attendanceItem ->
            run {
                attendanceItem.sessions.forEach { sessionItem ->
                    run {
                        val sessionStart = getDate(sessionItem.startDate)
                        val sessionEnd = getDate(sessionItem.endDate)
                        val startDateSession = sessionStart?.time
                        val endDateSession = sessionEnd?.time
                        // Upcoming window in milliseconds. With mUpcomingAt = 15, the window is
                        // 900,000 ms, so at 10:00 a session starting at 10:10 and ending at 11:00
                        // is chosen.
                        val timeInMillis = current.time + (attendanceDetailProfessorFragment.mUpcomingAt * 60 * 1000)
                        val dateAttendance = getStringToDate(getDateToString(sessionStart, "dd-MM-yyyy"), "dd-MM-yyyy")
                        // Iteration follows list order, and the first session matching either test
                        // wins; sessions on other days, or with an unparsed start or end, are
                        // skipped.
                        if (dateAttendance == currentDay)
                            if (startDateSession != null && endDateSession != null) {
                                if (startDateSession <= current.time && current.time < endDateSession ) {
                                    return sessionItem
                                }
                                // This test also covers the running case above, because start <=
                                // now implies start <= now + window.
                                if (startDateSession <= timeInMillis  && current.time < endDateSession) {
                                    return sessionItem
                                }
                            }

                    }
                }
            }
        }
        return null
    }

    /**
     * Formats the current instant as a UTC string and parses it back in UTC. With the default
     * pattern this yields the same instant at millisecond precision; a pattern lacking time fields
     * would truncate it.
     */
    private fun getUTCDate(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date {
        val date = Date()
        val utcFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormat.parse(utcFormat.format(date))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the parent header follows the stored "type" value each time
        // this page returns to the foreground.
        val data = sharedPreference.getString("type","")
        if (data != null) {
            attendanceDetailProfessorFragment.setTitleHeaderMenu(data)
        }
    }

    /**
     * Both browser methods forward to the controller's openExternalBrowser.
     */
    override fun openExternalBrowser(url: String?) {
        (controller as AttendanceSessionToUiContract).openExternalBrowser(url)
    }

    override fun openUrl(url: String?) {
        (controller as AttendanceSessionToUiContract).openExternalBrowser(url)
    }
}
