/*
 * Shows a professor's attendance broken down by session, as one page inside the parent detail
 * fragment, and keeps that parent's current-session banner and last-update time in step. It reads
 * a title, theme resources and an extras bundle from its arguments, builds its views, then wires
 * an adapter and observers on an activity-scoped AttendanceViewModel before asking it for the
 * detail. Each detail emission becomes a list with an optional statistics row ahead of the
 * attendance items. The same emission is scanned for a session that is running or about to start,
 * and that session goes to the parent. Error, refresh and retry signals only switch the
 * ListStateLayout's state.
 */
package com.melralor.attendance.templates.detail.ui.professor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.attendance.templates.AttendanceSessionToUiContract
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getStringToDate
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SessionFragment : Fragment(), AttendanceSessionToUiContract {

    // The pager adds this page to the parent's child fragment manager, so a page the system
    // re-creates finds its parent there as well.
    private val attendanceDetailProfessorFragment
        get() = parentFragment as AttendanceDetailProfessorFragment

    /**
     * Looked up from the Router by the module and template ids in viewResources; it stays null
     * when no resources were passed.
     */
    private var controller: MooTemplateController? = null

    private lateinit var adapter: SessionDetailAdapter

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var footerTxt: MooText

    private lateinit var viewModel: AttendanceViewModel

    internal var subjectContext: SubjectContext? = null

    private var getSubjectEvent: MooEvent? = null

    private var viewResources: MooViewResources? = null

    private var title: String? = null

    /**
     * Holds a statistics object first, when one is present, followed by AttendanceItem entries,
     * which is why it is typed as Any.
     */
    private var attendanceList: List<Any> = mutableListOf()

    private var alerts: AttendanceAlert? = null

    private var lastUpdateDetail: Timestamp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default is used when the key is missing or holds null.
        title = arguments?.getString("title", "")
        viewResources =
            arguments?.getSerializable("viewResources") as? MooViewResources

        viewResources?.let { controller = Router.getTemplateInstance(it.moduleId, it.templateId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bysession_tab, container, false)

        // A null extras bundle skips both lookups, but onViewCreated and the refresh listener
        // dereference subjectContext, so extras must carry "subjectContext".
        val bundle = arguments?.getBundle("extras")
        bundle?.let {
            if (it.containsKey("subjectContext")) {
                subjectContext =
                    it["subjectContext"] as SubjectContext
            }

            if (it.containsKey("getSubject")) {
                getSubjectEvent = it["getSubject"] as MooEvent
            }
        }
        // Scoped to the activity, so this page shares one AttendanceViewModel instance, and its
        // data, with other fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)

        initViews(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs viewResources from the arguments; the list and alerts start empty and are replaced
        // on each detail emission.
        adapter = SessionDetailAdapter(
            requireContext(),
            alerts,
            this,
            attendanceDetailProfessorFragment,
            viewResources!!,
            attendanceList
        )

        recyclerView.adapter = adapter

        // A user pull passes true where the initial load passes false, and sets REFRESHING first
        // so the layout shows progress.
        swipeRefresh.setOnRefreshListener {
            listStateLayout.setState(ListState.REFRESHING)
            viewModel.getAttendanceDetail(
                true,
                subjectContext!!.token
            )
        }

        // Bound to the view lifecycle, so observers are dropped when the view is destroyed and are
        // not stacked when it is re-created.
        viewModel.observeAttendanceDetail().observe(viewLifecycleOwner, Observer {
            attendanceDetailProfessorFragment.showCurrentSessionInfo(
                getCurrentSessionInfo(it.attendanceList),
                it.isAllowedLocation,
                it.allowPastAttendance,
                it.isAllowedQR
            )
            attendanceList = getAttendanceList(it)
            alerts = it.attendanceAlert

            // An empty result only switches to the EMPTY state and does not hand the new list to
            // the adapter.
            if (attendanceList.isEmpty()) {
                listStateLayout.setState(ListState.EMPTY)
            } else {
                adapter.setAttendanceList(
                    attendanceList, alerts, it.allowPastAttendance
                )
                adapter.notifyDataSetChanged()
            }

            val footerText = it.footerText
            // A null or blank footer hides the label rather than showing empty text.
            if (footerText.isNullOrBlank()) {
                footerTxt.visibility = GONE
            } else {
                footerTxt.text = footerText
                footerTxt.visibility = VISIBLE
            }
        })

        viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer {
            lastUpdateDetail = it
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

        // Observers are registered before this request so its results, errors and retries reach
        // them.
        listStateLayout.setState(ListState.FETCHING)
        viewModel.getAttendanceDetail(
            false,
            subjectContext!!.token
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the swipe layout is attached to the state layout only after
        // the first FETCHING state is set.
        listStateLayout.swipeRefreshLayout = swipeRefresh
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.session_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        swipeRefresh = view.findViewById(R.id.session_swipe_refresh_layout)
        listStateLayout = view.findViewById(R.id.session_list_state_layout)

        // Without resources the state layout and footer keep their default look.
        viewResources?.let { listStateLayout.setViewResources(it) }

        footerTxt = view.findViewById(R.id.footerTxt)
        viewResources?.theme?.getStyle("footerLabel")?.let {
            footerTxt.setStyle(it)
        }
    }

    /**
     * Returns the rows for the adapter. The statistics object is added as the first row only when
     * its list has entries, so null or empty statistics leave just the attendance items, in server
     * order.
     */
    private fun getAttendanceList(attendance: AttendanceDetailData): List<Any> {
        val attendances = mutableListOf<Any>()
        attendance.statistics?.let {
            if (!it.list.isNullOrEmpty()) {
                attendance.statistics?.let { statisticsDetail ->
                    attendances.add(
                        statisticsDetail
                    )
                }
            }
        }

        for (i in attendance.attendanceList) {
            attendances.add(i)
        }

        return attendances
    }

    // Returns today's session that is running now or starts within the next mUpcomingAt minutes
    private fun getCurrentSessionInfo(attendanceList: List<AttendanceItem>): SessionItem? {
        // Sessions are compared against this instant in milliseconds, and against its calendar
        // day.
        val currentDate = getUTCDate()
        val todayDate = getDateToString(currentDate, "dd-MM-yyyy")
        val todayDateAsDate = getStringToDate(todayDate, "dd-MM-yyyy")

        // The first session in list order that passes either test wins, so an upcoming session
        // listed earlier is returned before a running session listed later.
        attendanceList.forEach {
            it.sessions.forEach { session ->
                val startDate = getDate(session.startDate)
                val endDate = getDate(session.endDate)
                val startDateInterval = startDate?.time
                val endDateInterval = endDate?.time
                val currentDateInterval = currentDate.time
                // mUpcomingAt is in minutes; for example 15 gives 15 × 60000 = 900000 ms, so at
                // 10:00 a session starting at 10:10 and ending at 11:00 counts as upcoming.
                val upcomingDateInterval =
                    currentDateInterval + (attendanceDetailProfessorFragment.mUpcomingAt * 60000)
                // The start is reduced to its day through the same dd-MM-yyyy round trip as today,
                // so the two Date values compare equal when both fall on the same calendar day.
                val sessionDate =
                    startDate?.let { getStringToDate(getDateToString(it, "dd-MM-yyyy"), "dd-MM-yyyy") }
                // A missing or unparsable start gives a null sessionDate, which skips the session
                // whenever today's date parsed.
                if (sessionDate == todayDateAsDate) {
                    if (startDateInterval != null && endDateInterval != null) {
                        // The start is inclusive and the end exclusive: a session ending exactly
                        // now is not current.
                        if (startDateInterval <= currentDateInterval && currentDateInterval < endDateInterval) {
                            return session
                        }
                        // Upcoming: the start falls within the window and the session has not
                        // yet ended.
                        if (startDateInterval <= upcomingDateInterval && currentDateInterval < endDateInterval) {
                            return session
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Formats the current time in UTC with the given pattern, then parses it back with the same
     * formatter. With the default pattern, which keeps milliseconds, this yields the current
     * instant.
     */
    private fun getUTCDate(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date {
        val currentLocalTime = Date()
        val dateFormatGmt = SimpleDateFormat(dateFormat, Locale.getDefault())
        dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")
        val dateString = dateFormatGmt.format(currentLocalTime)
        return dateFormatGmt.parse(dateString)
    }

    /**
     * Relies on the Router having returned a controller that implements
     * AttendanceSessionToUiContract; a null or other controller makes the cast throw.
     */
    override fun openExternalBrowser(url: String?) {
        (controller as AttendanceSessionToUiContract).openExternalBrowser(url)
    }

    companion object {
        /**
         * The parent fragment is the one whose child fragment manager holds the page. Everything
         * else travels in the arguments bundle that onCreate and onCreateView read.
         */
        fun newInstance(
            title: String,
            resources: MooViewResources,
            bundle: Bundle?,
            attendanceDetailProfessorFragment: AttendanceDetailProfessorFragment
        ) =
            SessionFragment().apply {
                // A null extras bundle is stored as null, so onCreateView then reads neither
                // subjectContext nor getSubject.
                arguments = Bundle().apply {
                    putString("title", title)
                    putSerializable("viewResources", resources)
                    putBundle("extras", bundle)
                }
            }
    }
}
