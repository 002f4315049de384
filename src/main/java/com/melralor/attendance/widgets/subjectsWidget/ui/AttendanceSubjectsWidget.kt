/*
 * Renders a subject's attendance statistics as a horizontal, paged list inside a WidgetTemplate,
 * and serves as the callback the repository reports results to. When getWidgetView gets a true
 * result from inflation, it builds the adapter, pager indicator and theme, sets the FETCHING state
 * and requests data through the contract. That request uses the subject token read in init. The
 * repository answers through passDataToSubjectAttendanceWidget, passWidgetRetry or
 * passWidgetFailure, and each of these updates both the template state and the host. refresh
 * repeats the request with forceUpdate set, and a current or upcoming session is chosen only when
 * upcomingAt is configured.
 */
package com.melralor.attendance.widgets.subjectsWidget.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.StatisticsItem
import com.melralor.attendance.module.interfaces.WidgetRepositoryCommunication
import com.melralor.attendance.widgets.AttendanceSubjectWidgetClick
import com.melralor.attendance.widgets.AttendanceWidgetUiToControllerContract
import com.melralor.attendance.widgets.setCacheConfig
import com.melralor.attendance.widgets.setConfig
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.PageController
import com.melralor.core.ui.components.PaginationLayout
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getStringToDate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The Attendance Detail Subjects Widget class demonstrate simple implementation how to create host Widget
 */

class AttendanceSubjectsWidget(
    private val contract: AttendanceWidgetUiToControllerContract,
    widgetController: MooWidgetController
) :
    MooWidget(widgetController), WidgetRepositoryCommunication, AttendanceSubjectWidgetClick,
    HostToWidget {
    private val layoutId = R.layout.attendance_detail_widget_view
    /**
     * Assigned in onCreateView, so a data callback arriving before getWidgetView has built the
     * view throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AttendanceSubjectsWidgetAdapter
    private lateinit var widgetView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var paginationLayout: PaginationLayout

    /**
     * Created on first use, so every call to getWidgetView works on the same template.
     */
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }

    private val widgetCount: Int?
    private val typeBlock: String

    private val token: String
    private val upcomingAt: Int?

    private var sessionItem: SessionItem? = null
    private var attendanceList: List<StatisticsItem> = ArrayList()
    private var isCheckInAllowed: Boolean = false
    private var subjectContext: SubjectContext? = null

    init {
        // The widget can only be built for a controller whose context holds a SubjectContext under
        // "subject"; otherwise this cast throws.
        token = (widgetController.context?.get("subject") as SubjectContext).token
        // The page count is stored as a string, so "3" gives 3, a missing entry gives null, and a
        // non-numeric string throws NumberFormatException.
        widgetCount = (widgetController.configuration.custom?.get("widgetPageCount") as String?)?.toInt()
        // A missing "typeBlock" falls back to "pie".
        typeBlock = widgetController.configuration.custom?.get("typeBlock") as String? ?: "pie"
        // Read from the module's configuration rather than the widget's; a non-string value yields
        // null, and a non-numeric string throws NumberFormatException.
        upcomingAt = widgetController.moduleController.configuration.custom?.get("upcomingAt")?.let {
            (it as? String)?.toInt()
        }
    }

    override fun getWidgetView(context: Context): View {
        // Setup runs only when inflate reports true, and widgetView must be assigned first because
        // onCreateView finds its views inside it.
        if (widgetTemplate.inflate(context, layoutId)) {
            widgetView = widgetTemplate.view!!
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    /**
     * this method will enable host to initiate all and your UI like onCreateView method
     *
     * @param context
     */
    private fun onCreateView(context: Context) {
        widgetTemplate.setTitleToWidget(getString("subjectWidgetTitle"))

        recyclerView = widgetView.findViewById(R.id.recycler_view) as RecyclerView
        // The adapter starts with the empty list, a null session and check-in off; real values
        // arrive later through loadItems.
        adapter = AttendanceSubjectsWidgetAdapter(
            attendanceList,
            this@AttendanceSubjectsWidget,
            this@AttendanceSubjectsWidget,
            widgetCount,
            typeBlock,
            sessionItem = sessionItem,
            isCheckInAllowed = isCheckInAllowed
        )
        recyclerView.setConfig(
            adapter,
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        )

        setImageToWidgetState()
        paginationLayout = widgetView.findViewById(R.id.viewpager_pager_indicator)
        PageController(recyclerView, paginationLayout)
        widgetTemplate.setState(State.FETCHING)
        widgetTemplate.stateLayout.setViewResources(viewResources)
        // Must run after paginationLayout is assigned, because applyTheme styles it.
        applyTheme()
        // Called last so that the adapter and recyclerView already exist when the repository calls
        // back.
        getData()
    }

    /**
     * Sets various state images for the widget template.
     *
     * This method is used to set placeholder images for different states of the widget,
     * such as fetching data, handling retries, and displaying empty states.
     *
     */
    private fun setImageToWidgetState() {
        // The same placeholder image is used for the fetching, retry and empty states.
        widgetTemplate.stateLayout.setFetchingImage(this.getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setRetryImage(this.getImage("gif_placeholder"))
        widgetTemplate.stateLayout.setEmptyImage(this.getImage("gif_placeholder"))
    }

    /**
     * Handles the loaded subject attendance data
     *
     * @param data  the subject attendance data
     */
    override fun passDataToSubjectAttendanceWidget(
        data: AttendanceDetailData
    ) {
        widgetTemplate.setState(State.NONE)
        widgetView.visibility = View.VISIBLE
        widgetTemplate.showTitle(true)
        this.isCheckInAllowed = data.isCheckInAllowed
        this.subjectContext = data.subjectContext
        // Missing statistics give an empty list, and the total passed below defaults to 0.
        this.attendanceList = data.statistics?.list ?: emptyList()
        // Without upcomingAt the session is never computed and stays null.
        upcomingAt?.let {
            sessionItem = getCurrentSessionInfo(data.attendanceList)
        }
        adapter.loadItems(
            attendanceList,
            widgetCount,
            data.attendanceAlert,
            data.statistics?.total ?: 0,
            sessionItem,
            isCheckInAllowed
        )
        recyclerView.setCacheConfig()
        // With no host attached, only the widget's own template reflects the result.
        host?.setState(this, State.DONE)
    }

    /**
     * Method to handle retry logic
     */
    override fun passWidgetRetry() {
        widgetTemplate.setState(State.RETRY)
        host?.setState(this, State.RETRY)
    }

    /**
     * Method to handle failure
     * @param error error
     */
    override fun passWidgetFailure(
        error: Exception?
    ) {
        // Unlike retry, the error state carries the exception both to the template and to the
        // host.
        widgetTemplate.setState(State.ERROR, null, false, error)
        host?.setState(this, State.ERROR, error)
    }

    override fun attendanceDetailViaSubjectWidgetClick() {
        contract.attendanceSubjectDetailViaWidgetClick()
    }

    /**
     * Method to fetch data again, forcing an update
     */
    override fun refresh() {
        // Same request as the initial load but forced, so the repository is asked for fresh data.
        getData(true)
    }

    /**
     * Method to calls Controller to fetch data from api or Cache
     */
    private fun getData(forceUpdate: Boolean = false) {
        contract.syncSubjectDashboardAttendanceWidget(token, this, forceUpdate)
    }

    fun applyTheme() {
        // A theme without "slider_circle" leaves the pager indicator's default style.
        theme.getStyle("slider_circle")?.let { paginationLayout.setStyle(it) }
    }

    /**
     * Returns the first session whose start falls on today's calendar day and which either runs
     * now or starts within the next upcomingAt minutes. Returns null if none match. Example: with
     * upcomingAt 10, now 09:58 and a session from 10:05 to 11:00, 10:08 falls
     * inside, so that session is returned.
     */
    fun getCurrentSessionInfo(attendanceList: List<AttendanceItem>): SessionItem? {
        val currentLocalDate = getUTCDate()
        // Formatting to "dd-MM-yyyy" and parsing back drops the time of day, so calendar days can
        // be compared with ==.
        val presentDate =
            getStringToDate(getDateToString(currentLocalDate, "dd-MM-yyyy"), "dd-MM-yyyy")
        for (item in attendanceList) {
            for (session in item.sessions) {
                val startLocalDate = getDate(session.startDate)
                val endLocalDate = getDate(session.endDate)
                val startDate = startLocalDate?.time
                val endDate = endLocalDate?.time
                val currentTime = currentLocalDate.time
                // Converts upcomingAt minutes to milliseconds past now: 10 gives now plus 600000
                // ms, and null gives now itself.
                val sessionUpCommingDate = currentTime.plus((upcomingAt ?: 0) * 60000L)
                val sessionStartDate =
                    getStringToDate(getDateToString(startLocalDate, "dd-MM-yyyy"), "dd-MM-yyyy")
                // Sessions on another day, or whose start or end fails to parse, are skipped.
                if (sessionStartDate == presentDate && startDate != null && endDate != null) {
                    if (startDate <= currentTime && currentTime < endDate) {
                        return session
                    } else if (sessionUpCommingDate > 0) {
                        // Upcoming case: the session starts by the window's end and has not ended.
                        // With upcomingAt 10, now 09:50 and a start of 10:05, the window ends at
                        // 10:00, so the session is not returned.
                        if (startDate <= sessionUpCommingDate && currentTime < endDate) {
                            return session
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Formats the current time as a UTC string and parses it back with the same UTC zone, so the
     * result is a Date for the current instant.
     */
    private fun getUTCDate(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date {
        val currentDate = Date()
        val format = SimpleDateFormat(dateFormat, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC") // Set the desired time zone
        return format.parse(format.format(currentDate))
    }
}
