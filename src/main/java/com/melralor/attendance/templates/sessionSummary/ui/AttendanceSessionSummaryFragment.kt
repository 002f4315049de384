/*
 * Shows one attendance session: its statistics, the attendee ratio and its student list, with
 * search, filtering and a popup for changing a student's attendance. Setup values come from the
 * fragment arguments in onCreateView, and onViewCreated asks the activity-scoped
 * AttendanceViewModel for the session's data. Observers rebuild the adapters whenever a response
 * for this sessionId arrives. A student tap runs through the time rules, or through the location
 * permission and GPS steps, before the mark-attendance popup opens. The chosen type is then
 * written onto studentData and sent, with the latitude and longitude from the location broadcast.
 * A success reloads the list and clears the filter, while a failure offers a retry keyed by
 * RETRY_CODE.
 */
package com.melralor.attendance.templates.sessionSummary.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.attendance.R
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Statistics
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.data.StudentAttendanceItem
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.attendance.templates.AttendanceSessionSummaryUiToTemplateContract
import com.melralor.attendance.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.attendance.templates.OnStudentClick
import com.melralor.attendance.templates.sessionSummary.AttendancesSessionSummaryTemplateController
import com.melralor.core.Constants
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.datasources.error.ErrorType
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.helpers.PermissionService
import com.melralor.core.implementations.AndroidApplication
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.menu.ui.StatusManager
import com.melralor.core.ui.components.CreateOrDiscardDialogCommunication
import com.melralor.core.ui.components.CreateOrDiscardDialogFragment
import com.melralor.core.ui.components.GenericStatesLayout
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MooProgressDialog
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.ui.components.filter.FilterLayout
import com.melralor.core.ui.components.filter.FilterMutableData
import com.melralor.core.ui.components.genericPopup.GenericPopup
import com.melralor.core.ui.components.genericPopup.GenericPopupCommunication
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.searchview.SearchTextChangeListener
import com.melralor.core.ui.components.searchview.SearchView
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.getStringToDate
import com.melralor.core.utils.GpsUtils
import com.melralor.core.utils.showAsToast

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements the callbacks of the subject picker, the more-detail header, the student list, the
 * search view, the confirmation dialog and the generic popup. Each callback is handled in this one
 * class, so a change to a callback's behaviour belongs here.
 */
class AttendanceSessionSummaryFragment : MooFragment(), MoreDetailCommunication, SubjectPickerCommunication,
                                                View.OnKeyListener, OnStudentClick, SearchTextChangeListener,
                                            CreateOrDiscardDialogCommunication, GenericPopupCommunication {

    companion object {
        private const val TAG = "AttendanceSessionSummaryFragment"
        /**
         * Passed as the request code of the update-error dialog and matched in
         * onClickContinue(requestCode), which is how a retry is told apart from the other dialogs.
         */
        private const val RETRY_CODE = "retryCode"
    }

    /**
     * Must be present in the arguments, because onCreateView reads its token right after the
     * arguments are parsed; a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subjectContext: SubjectContext
    private lateinit var attendanceViewModel: AttendanceViewModel
    private lateinit var totalAttendees: MooText
    private lateinit var totalAttendeesLabel: MooText
    private lateinit var currentSessionTitle: MooText
    private lateinit var currentSessionDate: MooText
    private lateinit var currentSessionTime: MooText
    private lateinit var attendanceButton: MooText
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var filterButton: MooImage
    private lateinit var summarySessionRecyclerView: RecyclerView
    private lateinit var participantsRecyclerView: RecyclerView
    private lateinit var studentAdapter: StudentListAdapter
    private lateinit var genericStateLayout: GenericStatesLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var sessionSummary: View
    private lateinit var searchSession: SearchView
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var filterLayout: FilterLayout
    private lateinit var progressDialog: MooProgressDialog
    private lateinit var genericPopupLayout: GenericPopup
    private lateinit var frameContainer: FrameLayout
    /**
     * Taken from the arguments; sessionId is copied from it, and both the time checks and the
     * update request rely on it.
     */
    private var sessionInfo: SessionItem? = null
    /**
     * Token used for attendance updates; it is replaced, together with subjectContext, when
     * another subject is picked.
     */
    private var subjectToken: String = ""
    private var sessionId: String = ""
    private var getSubjectEvent: MooEvent? = null
    private var statistics: Statistics? = null
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * Stay at 0.0 until the location broadcast delivers a Location, and are sent as they stand
     * with every attendance update.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var mLocation: Location? = null
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * The full list from the latest response. filterStudentList holds the last filter result, and
     * isFilterApply chooses which of the two the search runs over.
     */
    private var studentList: List<Student> = listOf()
    private var filterStudentList: List<Student> = listOf()
    private var isFilterApply = false
    private var filterLogic: FilterLogic? = null
    private var filterMutableData: FilterMutableData? = null
    private var isTakeAttendance = false
    private var isAllowedLocation: Boolean = false
    private var allowPastAttendance = true
    private var upcomingAt: String? = null
    private var isAllowedQR: Boolean = false
    /**
     * Minutes before a session's start during which it already counts as current; it is parsed
     * from upcomingAt in onCreateView.
     */
    var mUpcomingAt = 0
    private var qrUrl: String? = null
    private var lastUpdateDetail: Timestamp? = null
    private var timestamp: Timestamp? = null
    /**
     * Permission refused with no rationale to show; onActivityResult checks it again when the
     * settings screen returns.
     */
    private var mPermissionType: String = ""
    /**
     * The student whose attendance the popup is editing. It is kept so that a retry from the error
     * dialog resends the same student.
     */
    private var studentData: Student? = null
    /**
     * Set when the location prompt came from a student tap. After the permission flow it sends
     * control to the GPS step instead of to QR generation, and it is reset before use so that
     * later grants go to QR.
     */
    private var isUpdateAttendance = false
    private var markAttendanceAdapter: MarkAttendanceAdapter? = null
    /**
     * Attendance types from the response's categoryData, shown as rows of the mark-attendance
     * popup. The isSelected flags are reset on each student tap.
     */
    private var markAttendanceList: MutableList<FilterItem> = mutableListOf()

    /**
     * Receives the results of the PermissionService request. onRefuse skips permissions whose
     * rationale Android would still show. At the first one with no rationale it shows a single
     * dialog that leads to app settings, and the break stops any further dialogs.
     */
    private val callback = object : PermissionService.Callback {
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            for (permission in refusePermissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    continue
                } else {
                    MooLog.d(TAG,"PERMISSION NEVER ASK AGAIN: $permission")
                    mPermissionType = permission
                    showPermissionInfoDialog(getString("permissionPopUpAlertTitle"),
                        getString("openSettings"), "popupCreateBtn",
                        false, getString("permissionPopUpAlertDescription"),
                        null, true, getString("deviceLocation"))
                    break
                }
            }
        }

        // Runs after a permission result is handled and picks the flow that asked for it: the
        // attendance-marking GPS step when isUpdateAttendance is set, otherwise QR generation.
        override fun onFinally() {
            MooLog.d(TAG,"LOCATION PERMISSION")
            if (isUpdateAttendance) {
                isUpdateAttendance = false
                updateGPSSettings()
            } else {
                navigateToGenerateQR()
            }
        }
    }

    /**
     * Argument parsing has to come before the ViewModel lookup and subjectContext.token. The views
     * also have to be bound by initView before displayCurrentSessionData and applyTheme touch
     * them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.session_summary_fragment_view, container, false)

        // Created once per fragment instance, so the same FilterLogic is kept when the view is
        // recreated.
        if (filterLogic == null) {
            filterLogic = FilterLogic(this)
        }

        // Each key is optional and leaves its default when absent. A value of the wrong type makes
        // the cast throw a ClassCastException.
        arguments?.let {
            if (it.containsKey("subjectContext")) {
                subjectContext = it.get("subjectContext") as SubjectContext
            }

            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.getSerializable("getSubject") as MooEvent
            }

            if (it.containsKey("isTakeAttendance")) {
                isTakeAttendance = it.get("isTakeAttendance") as Boolean
            }

            if (it.containsKey("sessionInfo")) {
                sessionInfo = it.get("sessionInfo") as SessionItem
                // sessionId stays an empty string when no sessionInfo is passed. The data observer
                // compares responses against it.
                sessionInfo?.let {
                    sessionId = sessionInfo!!.sessionId
                }
            }
            if (it.containsKey("isAllowedLocation")) {
                isAllowedLocation = it.get("isAllowedLocation") as Boolean
            }
            if (it.containsKey("allowPastAttendance")) {
                allowPastAttendance = it.get("allowPastAttendance") as Boolean
            }
            if (it.containsKey("isAllowedQR")) {
                isAllowedQR = it.get("isAllowedQR") as Boolean
            }
            if (it.containsKey("upcomingAt")) {
                upcomingAt = it.get("upcomingAt") as String
            }
        }

        progressDialog = MooProgressDialog(requireContext())
        // Scoped to the activity, so the LiveData and the saved filter data are shared with other
        // fragments of the same activity and outlive this view.
        attendanceViewModel = ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)
        subjectToken = subjectContext.token
        // Only a non-empty string is parsed, for example "15" gives 15 minutes. Text that is not a
        // number makes toInt throw NumberFormatException.
        upcomingAt?.let {
            if (upcomingAt?.isNotEmpty()!!)
                mUpcomingAt = upcomingAt!!.toInt()
        }
        initView(view)
        displayCurrentSessionData()
        applyTheme()

        return view
    }

    /**
     * Binds the views and wires the search view and the filter button. Every recycler gets a
     * vertical LinearLayoutManager.
     */
    private fun initView(view: View) {
        frameContainer = view.findViewById(R.id.frameContainer)
        genericStateLayout = view.findViewById(R.id.generic_state_layout)
        genericStateLayout.setViewResources(viewResources)
        listStateLayout = view.findViewById(R.id.list_state_layout)
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)
        summarySessionRecyclerView = view.findViewById(R.id.session_summary_recycler_view)
        summarySessionRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        participantsRecyclerView = view.findViewById(R.id.participantsRecyclerView)
        participantsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        moreDataLayout = view.findViewById(R.id.more)
        subjectPickerLayout = view.findViewById(R.id.subject_picker_layout)
        genericPopupLayout = view.findViewById(R.id.generic_popup_layout)
        totalAttendees = view.findViewById(R.id.totalAttendees)
        totalAttendeesLabel = view.findViewById(R.id.totalAttendeesLabel)
        currentSessionTitle = view.findViewById(R.id.current_session_title)
        currentSessionDate = view.findViewById(R.id.current_session_date)
        currentSessionTime = view.findViewById(R.id.current_session_time)
        attendanceButton = view.findViewById(R.id.attendance_button)
        sessionSummary = view.findViewById(R.id.session_summary)
        searchSession = view.findViewById(R.id.search_session)
        searchSession.setUpSearchView(this)
        filterButton = view.findViewById(R.id.filter_button)
        filterLayout = view.findViewById(R.id.filter_layout)
        filterButton.setImage(getImage("filtericon"))
        // Hides the keyboard, then opens the filter over the full studentList rather than the
        // current search result. Focus is then returned to the root view so the back key still
        // reaches onKey.
        filterButton.setOnClickListener {
            hideSoftKeyboard()
            filterLogic?.showFilter(filterLayout, attendanceViewModel, studentList)
            requestFocusAgain()
        }
    }

    /**
     * The root view is made focusable in touch mode and given focus so that onKey receives back
     * presses for closing overlays.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)
        genericPopupLayout.setUpGenericPopup(this, theme, this)
        createGenericPopupLayout()
        moreDataLayout.setChangeSubject(subjectContext, this, getSubjectEvent, this.templateId, (this.templateController).moduleController.moduleId, this)
        moreDataLayout.hideMoreInfoLayout()

        totalAttendeesLabel.text = getString("totalAttendanceStudent")
        attendanceButton.text = getString("activateQR")
        attendanceButton.setOnClickListener {
            navigateToGenerateQR()
        }

        // Runs on every layout pass and treats the keyboard as open when the window's visible
        // bottom is more than 15% of the root height above the root's bottom. Example: root 2000
        // px, visible bottom 1600 px gives a difference of 400 > 300, so the summary header is
        // hidden.
        frameContainer.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            frameContainer.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = frameContainer.rootView.height - r.bottom
            if (heightDiff > frameContainer.rootView.height * 0.15) {//Keyboard is Open
                toggleSessionSummaryView(false)
            } else {//Keyboard is Closed
                toggleSessionSummaryView(true)
            }
        }

        // A pull to refresh forces a fetch (first argument true), drops the saved "sessionSummary"
        // filter and clears the search text. The list therefore comes back unfiltered.
        swipeRefresh.setOnRefreshListener {
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
            attendanceViewModel.getAttendanceBySessionInfo(true, subjectContext.token, sessionId)
            attendanceViewModel.clearFilterData("sessionSummary")
            isFilterApply = false
            searchSession.setSearchText("", false)
        }
        // Starts empty so the recycler has an adapter before the first response arrives.
        studentAdapter = StudentListAdapter(this, viewResources, listOf())
        participantsRecyclerView.adapter = studentAdapter

        // The ViewModel is shared, so only a response whose second value equals this sessionId is
        // applied. Responses for other sessions are ignored.
        attendanceViewModel.observeAttendanceBySessionInfo().observe(viewLifecycleOwner, Observer {
            if (it.second == sessionId) {
                val attendanceBySessionInfoData = it.first
                listStateLayout.setState(ListState.NONE)
                // The filter icon goes back to the plain one because the new data is shown
                // unfiltered.
                filterButton.setImage(getImage("filtericon"))
                genericStateLayout.setState(GenericStatesLayout.State.NONE, null, true)

                statistics = attendanceBySessionInfoData.statistics
                studentList = attendanceBySessionInfoData.studentList
                qrUrl = attendanceBySessionInfoData.qrUrl

                statistics?.let {
                    val attendanceSessionSummaryListItems = statistics?.list

                    attendanceSessionSummaryListItems?.let {
                        val matchesListAdapter = AttendanceSessionSummaryStatisticsAdapter(attendanceSessionSummaryListItems, this)
                        summarySessionRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        summarySessionRecyclerView.adapter = matchesListAdapter
                        matchesListAdapter.notifyDataSetChanged()
                    }
                    val attendees = statistics?.attendees
                    val total = statistics?.total
                    // Shown as "attendees / total", for example "12 / 30".
                    val ratio = attendees.toString() + " / " + total.toString()
                    totalAttendees.text = ratio
                }
                // A new adapter holding the whole studentList replaces the previous one, so a
                // search or filter result shown earlier is no longer displayed.
                studentAdapter = StudentListAdapter(this, viewResources, studentList)
                participantsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                participantsRecyclerView.adapter = studentAdapter
                studentAdapter.notifyDataSetChanged()

                // The filter button appears only when the response carries categoryData, and those
                // same filters become the popup's attendance types. The new list reference reaches
                // the popup adapter only through loadItems before the popup opens.
                if (attendanceBySessionInfoData.categoryData != null) {
                    filterButton.visibility = View.VISIBLE
                    initFilter(attendanceBySessionInfoData.categoryData!!)
                    markAttendanceList = attendanceBySessionInfoData.categoryData!!.filters as MutableList<FilterItem>
                } else {
                    filterButton.visibility = View.GONE
                }
            }
        })

        attendanceViewModel.observeLastUpdateBySessionInfo().observe(viewLifecycleOwner, Observer {
            lastUpdateDetail = it
            setLastUpdate(lastUpdateDetail)
        })

        attendanceViewModel.observeBySessionInfoError().observe(viewLifecycleOwner, Observer {
            genericStateLayout.setState(GenericStatesLayout.State.ERROR, null, false, it)
        })

        attendanceViewModel.observeBySessionInfoRefreshing().observe(viewLifecycleOwner, Observer {
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
        })

        attendanceViewModel.observeBySessionInfoRetry().observe(viewLifecycleOwner, Observer {
            genericStateLayout.setState(GenericStatesLayout.State.RETRY)
        })

        // The first fetch is not forced and is issued only after every observer above is
        // registered.
        genericStateLayout.setState(GenericStatesLayout.State.FETCHING)
        attendanceViewModel.getAttendanceBySessionInfo(false, subjectContext.token, sessionId)

        // After a successful update the list is reloaded with a forced fetch, the filter and
        // search are cleared as in a pull to refresh, and the server message is shown with the
        // cancel button hidden.
        attendanceViewModel.observeAttendanceUpdate().observe(viewLifecycleOwner, Observer {
            progressDialog.dismissDialog()
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
            attendanceViewModel.getAttendanceBySessionInfo(true, subjectContext.token, sessionId)
            attendanceViewModel.clearFilterData("sessionSummary")
            isFilterApply = false
            searchSession.setSearchText("", false)
            showPermissionInfoDialog(getString("successUpdateTitle"),
                getString("close"), "popupCreateBtn",
                true, it.message,
                null, false, null, true)
        })

        // Failure dialog whose continue button carries RETRY_CODE. onClickContinue(requestCode)
        // then resends studentData.
        attendanceViewModel.observeUpdateError().observe(viewLifecycleOwner, Observer {
            progressDialog.dismissDialog()
            showPermissionInfoDialog(getString("unableToUpdateTitle"),
                getString("retryBtn"), "popupCreateBtn",
                false, it.message,
                null, false, null, false, RETRY_CODE)
        })
    }

    /**
     * A maintenance DatasourceException toasts its own message and queues a maintenance status.
     * Other DatasourceException types and a null argument toast a generic error and queue a
     * navigation alert. A non-null exception of any other class produces no message. The status
     * key is the module id followed by the template controller id.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        if (exception != null) {
            if (exception is DatasourceException){
                when (exception.type) {
                    ErrorType.MAINTENANCE -> {
                        exception.message?.let {
                            it.showAsToast()
                        }
                        val messageStyle = theme.getStyle("maintenanceStatus")
                        StatusManager.enqueueMessage(getString("maintenanceList"),
                        this.templateController.moduleController.moduleId + this.templateController.id,
                            messageStyle
                        )
                    }
                    else -> {
                        getString("errorResponse").showAsToast()
                        val navStyle = theme.getStyle("navigation_alert")
                        StatusManager.enqueueMessage(getString("statusErrorMessage"),
                        this.templateController.moduleController.moduleId + this.templateController.id,
                            navStyle
                        )
                    }
                }
            }
        } else {
            getString("errorResponse").showAsToast()
            val navStyle = theme.getStyle("navigation_alert")
            StatusManager.enqueueMessage(getString("statusErrorMessage"),
            this.templateController.moduleController.moduleId + this.templateController.id,
                navStyle
            )
        }
    }

    /**
     * The receiver is registered here and unregistered in onDestroyView. It only overwrites
     * latitude and longitude when the "locationData" extra is present, so the last known values
     * stay otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        genericStateLayout.swipeRefreshLayout = swipeRefresh

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                mLocation = intent.getParcelableExtra("locationData")
                mLocation?.let {
                    latitude = mLocation!!.latitude
                    longitude = mLocation!!.longitude
                }
                MooLog.d(TAG,"SessionLocation: "+mLocation)
                MooLog.d(TAG,"LAT&LONG: "+latitude+" "+longitude)
            }
        }.also { locationReceiver = it }, IntentFilter(Constants.LOCATION_FILTER))
    }

    /**
     * For request code 100 the permission stored in mPermissionType is checked again. If it is now
     * granted, the settings dialog is closed and the same branch as the permission callback's
     * onFinally runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if(ContextCompat.checkSelfPermission(requireContext(), mPermissionType)
                == PackageManager.PERMISSION_GRANTED) {
                createOrDiscardDialog?.dismiss()
                MooLog.d(TAG,"PERMISSION: ACCEPTED")
                if (isUpdateAttendance) {
                    isUpdateAttendance = false
                    updateGPSSettings()
                } else {
                    navigateToGenerateQR()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLastUpdate(timestamp)
    }

    /**
     * The isInitialized guard stops a pause before onCreateView from touching the lateinit dialog.
     */
    override fun onPause() {
        super.onPause()
        if (::progressDialog.isInitialized) {
            progressDialog.dismissDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after unregistering so a second call finds no receiver to remove.
        locationReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        locationReceiver = null
    }

    /**
     * Stops the LocationUpdatesService that updateGPSSettings starts.
     */
    override fun onDestroy() {
        super.onDestroy()
        val service = Intent(context, LocationUpdatesService::class.java)
        context?.stopService(service)
    }

    /**
     * The title and the QR button depend on isCurrentSession, so QR activation is offered only for
     * a current session. The date is shown as dd/MM/yyyy, and the fields are left blank when
     * sessionInfo is null.
     */
    private fun displayCurrentSessionData() {
        if (isCurrentSession()) {
            currentSessionTitle.text = getString("currentSession") + ":"
            attendanceButton.visibility = View.VISIBLE
        } else {
            currentSessionTitle.text = getString("sessionInfo") + ":"
            attendanceButton.visibility = View.GONE
        }
        currentSessionTime.text = sessionInfo?.subtitle
        val date = sessionInfo?.startDate
        val formattedDate = date?.let { getFormattedDate(it, "dd/MM/yyyy") }
        currentSessionDate.text = formattedDate
    }

    /**
     * Builds the popup's list in code, filling the popup's child container. The adapter is given
     * markAttendanceList as it is at this moment, which is empty on first creation, and later gets
     * new items through loadItems.
     */
    private fun createGenericPopupLayout() {
        val parent = genericPopupLayout.getChildContainer()
        val markAttendanceRecyclerView: RecyclerView = RecyclerView(requireContext())
        markAttendanceRecyclerView.id = View.generateViewId()
        val layoutParams: RecyclerView.LayoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        markAttendanceRecyclerView.layoutParams = layoutParams
        markAttendanceRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        parent.addView(markAttendanceRecyclerView)
        markAttendanceAdapter = MarkAttendanceAdapter(
                this,
                viewResources,
                markAttendanceList
            )
        (markAttendanceRecyclerView).adapter = markAttendanceAdapter
    }

    /**
     * Switching subject replaces the context and token, redraws the current statistics and
     * students, tells the header about the new subject, and then asks for the same sessionId under
     * the new token without forcing.
     */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        this.subjectContext = subjectContext
        subjectToken = subjectContext.token

        statistics?.let {
            val matchesListItems = statistics?.list
            matchesListItems?.let {
                val matchesListAdapter = AttendanceSessionSummaryStatisticsAdapter(matchesListItems,this)
                summarySessionRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                summarySessionRecyclerView.adapter = matchesListAdapter
                matchesListAdapter.notifyDataSetChanged()
            }
        }
        studentAdapter = StudentListAdapter(this, viewResources, studentList)
        participantsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        participantsRecyclerView.adapter = studentAdapter
        studentAdapter.notifyDataSetChanged()
        moreDataLayout.setSubjectContext(subjectContext, this.templateController.moduleController.moduleId, this.templateId)
        attendanceViewModel.getAttendanceBySessionInfo(false, subjectContext.token, sessionId)

    }

    private fun toggleSessionSummaryView(isVisible: Boolean) {
        if (isVisible) {
            sessionSummary.visibility = View.VISIBLE
        } else {
            sessionSummary.visibility = View.GONE
        }
    }

    /**
     * Name and email are compared lowercased with the lowercased key. The name is checked first,
     * so each student is added at most once.
     */
    private fun searchStudentList(search: String, studentList: List<Student>): List<Student> {
        val searchKey = search.toLowerCase(AndroidApplication.applicationContext().getLocale())
        val filteredList = mutableListOf<Student>()
        for (student in studentList) {
            if (student.name.toLowerCase(AndroidApplication.applicationContext().getLocale()).contains(searchKey)) {
                filteredList.add(student)
            } else if (student.email?.toLowerCase(AndroidApplication.applicationContext().getLocale())?.contains(searchKey) == true) {
                filteredList.add(student)
            }
        }
        // An empty search result uses the search no-record style and text. The filter path uses
        // its own style in manageFilterEmptyResultMessage.
        if (filteredList.isNotEmpty()) {
            listStateLayout.setState(ListState.NONE)
        } else {
            listStateLayout.setEmptyMessage(getString("noRecordFound"))
            applyThemeForNoRecord(false)
            listStateLayout.showEmptyImage(false)
            listStateLayout.setState(ListState.EMPTY)
        }
        return filteredList
    }

    /**
     * An empty result from a filter and one from a search get different style keys. When the theme
     * lacks the key, the empty text keeps its current style.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        if (isFilterNoRecord) {
            val filterNotRecordStyle = theme.getStyle("filterNoRecords")
            filterNotRecordStyle?.let {
                listStateLayout.getEmptyMooText().setStyle(filterNotRecordStyle)
            }
        } else {
            val searchNotRecordStyle = theme.getStyle("searchNoRecords")
            searchNotRecordStyle?.let {
                listStateLayout.getEmptyMooText().setStyle(searchNotRecordStyle)
            }
        }
    }

    /**
     * Wraps the single category group as the default filter state, with its first flag false.
     * getSaveFilterData falls back to it when the ViewModel holds nothing saved.
     */
    private fun initFilter(groupData: FilterData) {
        val mutableFilterData = mutableListOf<FilterData>()
        mutableFilterData.add(groupData)
        filterMutableData = FilterMutableData(
            false,
            mutableFilterData
        )
    }

    /**
     * Saved data from the ViewModel wins. Otherwise the default from initFilter is returned, which
     * must already exist or the !! throws NullPointerException.
     */
    fun getSaveFilterData(key: String) = attendanceViewModel.getFilterData(key) ?: filterMutableData!!

    /**
     * Receives the filter result: it clears the search, shows the filtered students or the filter
     * empty state, closes the filter panel, and syncs the icon and isFilterApply.
     */
    fun setFilteredData(filteredData: List<Student>) {
        searchSession.setSearchText("", false)
        filterStudentList = filteredData
        if (filterStudentList.isEmpty()) {
            manageFilterEmptyResultMessage()
        } else {
            listStateLayout.setState(ListState.NONE)
        }
        studentAdapter.loadItems(filterStudentList)
        studentAdapter.notifyDataSetChanged()
        filterLayout.visibility = View.GONE
        toggleFilterIcon()
    }

    /**
     * isFilterApply follows the isFilterApplied flag of the saved "sessionSummary" data, not
     * whether the filtered list differs from the full one.
     */
    private fun toggleFilterIcon() {
        val filterSavedData: FilterMutableData? = attendanceViewModel.getFilterData("sessionSummary")
        isFilterApply =
            if (filterSavedData?.isFilterApplied == true) {
                filterButton.setImage(getImage("filtercoloricon"))
                true
            } else {
                filterButton.setImage(getImage("filtericon"))
                false
            }

    }

    private fun manageFilterEmptyResultMessage() {
        listStateLayout.setEmptyMessage(getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        listStateLayout.showEmptyImage(false)
        listStateLayout.setState(ListState.EMPTY)
    }

    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    /**
     * A new focusable PopupWindow is built on each tap and shown below the more_info view found
     * through the header's root view. The returned window is not kept by onMoreDetailClick.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val inflater: LayoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView: View = inflater.inflate(R.layout.attendance_detail_more_info_pop_up, null)
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popView
        popupWindow.isClippingEnabled = true

        val changeSubjectTv: MooText = popView.findViewById(R.id.change_subject)
        val line1: MooShape = popView.findViewById(R.id.line1)
        val goToSubjectTv: MooText = popView.findViewById(R.id.go_to_subject)
        val textStyle = theme.getStyle("optionsListTitle")
        textStyle?.let {
            changeSubjectTv.setStyle(it)
            goToSubjectTv.setStyle(it)
        }
        val line1Style = theme.getStyle("lineSeparator_grey")
        line1Style?.let {
            line1.setStyle(it)
        }

        // Opens the subject picker with the subject event from the arguments. The other option
        // passes the current subject to the template controller.
        changeSubjectTv.setOnClickListener {
            subjectPickerLayout.visibility = View.VISIBLE
            subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, viewResources.theme, this)
            popupWindow.dismiss()
        }
        goToSubjectTv.setOnClickListener {
            (this.templateController as AttendanceSessionSummaryUiToTemplateContract).onClickGoToSubject(subjectContext)
            popupWindow.dismiss();
        }
        changeSubjectTv.text = getString("changeSubject")
        goToSubjectTv.text = getString("goToSubject")

        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null));
        popupWindow.elevation = 8f// Sets Elevation on the view
        // Displays popup below to a View
        popupWindow.showAsDropDown((moreDataLayout.rootView.findViewById(R.id.more_info)) as View?, 0, 0)
        return popupWindow
    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    /**
     * The back key closes one overlay per event, in the order subject picker, filter panel,
     * attendance popup, and returns true to consume it. With nothing open it returns false so the
     * host handles back.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (subjectPickerLayout.visibility == View.VISIBLE) {
                subjectPickerLayout.visibility = View.GONE
                return true
            }
            if (filterLayout.visibility == View.VISIBLE) {
                filterLayout.visibility = View.GONE
                return true
            }
            if (genericPopupLayout.visibility == View.VISIBLE) {
                genericPopupLayout.visibility = View.GONE
                return true
            }
        }
        return false
    }

    /**
     * Each style is optional. A view whose key is missing from the theme keeps its layout style.
     */
    private fun applyTheme() {
        val attendanceButtonStyle = theme.getStyle("sessionActionButton")
        attendanceButtonStyle?.let {
            attendanceButton.setStyle(attendanceButtonStyle)
        }

        val sessionTitleStyle = theme.getStyle("sessionTitle")
        sessionTitleStyle?.let {
            currentSessionTitle.setStyle(sessionTitleStyle)
        }

        val sessionDateStyle = theme.getStyle("sessionDate")
        sessionDateStyle?.let {
            currentSessionDate.setStyle(sessionDateStyle)
        }

        val sessionSubTitleStyle = theme.getStyle("sessionSubtitle")
        sessionSubTitleStyle?.let {
            currentSessionTime.setStyle(sessionSubTitleStyle)
        }

        val percentRatioLabelStyle = theme.getStyle("percentRatioLabel")
        percentRatioLabelStyle?.let {
            totalAttendees.setStyle(percentRatioLabelStyle)
        }

        val percentRatioTitleLabelStyle = theme.getStyle("percentRatioTitleLabel")
        percentRatioTitleLabelStyle?.let {
            totalAttendeesLabel.setStyle(percentRatioTitleLabelStyle)
        }
    }

    /**
     * Passes qrUrl from the latest response, which is null before the first one arrives, along
     * with whether location is required.
     */
    private fun navigateToGenerateQR() {
        (templateController as AttendancesSessionSummaryTemplateController).onActivateQRButtonClick(
            subjectContext, sessionInfo, qrUrl, isAllowedLocation
        )
    }

    /**
     * Used for permission prompts, success and error messages. Any dialog still open is dismissed
     * first so only one is shown, and requestCode comes back in onClickContinue(requestCode).
     */
    private fun showPermissionInfoDialog(dialogTitle: String,
                                         continueBtnTitle: String,
                                         continueBtnThemeKey: String,
                                         isDiscardBtnEnabled: Boolean,
                                         descriptionString: String? = null,
                                         permissionType: String? = null,
                                         isOpenAppSettings: Boolean = false,
                                         permissionDeniedText: String? = null,
                                         hideCancelBtn: Boolean = false,
                                         requestCode: String? = null
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null

        createOrDiscardDialog = CreateOrDiscardDialogFragment(theme,
            dialogTitle,
            continueBtnTitle,
            getString("cancel"), continueBtnThemeKey,
            isDiscardBtnEnabled,
            this, hideCancelBtn, true,
            descriptionString,
            permissionType,
            isOpenAppSettings,
            permissionDeniedText,
            requestCode
        )
        createOrDiscardDialog?.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Continue without a request code does nothing. Only the overload that receives a request code
     * acts, on RETRY_CODE.
     */
    override fun onClickContinue() { }

    /**
     * Requires a student with an attendance type, since both !! throw otherwise;
     * onMarkAttendanceItemClick sets the type before calling. The request is sent only when
     * sessionInfo exists, with the latest broadcast coordinates, which are 0.0, 0.0 if none has
     * arrived.
     */
    private fun updateAttendance(student: Student?) {
        val studentAttendanceItem = StudentAttendanceItem(
            student?.attendanceStatus?.attendanceType!!,
            student!!.studentToken
        )
        sessionInfo?.let {
            progressDialog.show(getString("loading"))
            attendanceViewModel.getAttendanceUpdate(
                true,
                subjectToken,
                sessionInfo!!.sessionId,
                com.melralor.attendance.module.data.Location(
                    latitude, longitude
                ),
                studentAttendanceItem
            )
        }
    }

    override fun onClickContinue(requestCode: String) {
        if (requestCode == RETRY_CODE) {
            updateAttendance(studentData)
        }
    }

    /**
     * Discarding the error or location dialog reopens the attendance popup so another type can be
     * picked.
     */
    override fun onClickDiscard() {
        MooLog.d(TAG, "UPDATE RETRY")
        genericPopupLayout.visibility = View.VISIBLE
    }

    /**
     * Only a fine-location prompt starts a request. The outcome comes back through
     * onRequestPermissionsResult into callback.
     */
    override fun onClickAllowPermission(permissionType: String) {
        if (permissionType == Manifest.permission.ACCESS_FINE_LOCATION) {
            val context = requireActivity()
            PermissionService(context, this)
                .request(arrayOf(PermissionConstants().PERMISSIONS[9]), callback)
        }
    }

    override fun navigateToAppSettings() {
        openAppSettings()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // Every result is forwarded to the same callback whatever its request code.
        PermissionService.handler(callback, grantResults, permissions)
    }

    override fun onCancelButtonClick() {
        genericPopupLayout.visibility = View.GONE
    }

    /**
     * Asks GpsUtils to enable GPS. Whatever status the listener reports, it starts
     * LocationUpdatesService, which feeds the location receiver, and opens the popup with the
     * current attendance types.
     */
    private fun updateGPSSettings() {
        GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                val service = Intent(context, LocationUpdatesService::class.java)
                requireContext().startService(service)
                genericPopupLayout.visibility = View.VISIBLE
                markAttendanceAdapter?.loadItems(markAttendanceList)
                markAttendanceAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun genericPopupClickOutside() {
        genericPopupLayout.visibility = View.GONE
    }

    /**
     * A session counts as current only when its start falls on today's calendar day and either
     * now lies in [start, end), or it starts within the next mUpcomingAt minutes and has not
     * ended. Example: start 10:00, end 11:00,
     * mUpcomingAt 15, now 09:50 gives 10:05, so it is current. At 09:40 it gives 09:55, so it is
     * not.
     */
    private fun isCurrentSession(): Boolean {
        if (sessionInfo != null) {
            // Reducing now and the start to dd-MM-yyyy strings and parsing them back drops the
            // time of day, so the two values compare calendar days only.
            val currentDate = getUTCDate()
            val todayDate = getStringToDate(getDateToString(currentDate, "dd-MM-yyyy"), "dd-MM-yyyy")
            val startDate = getDate(sessionInfo!!.startDate)
            val endDate = getDate(sessionInfo!!.endDate)
            val startTime = startDate?.time
            val endTime = endDate?.time
            val currentTime = currentDate.time
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = currentDate
            // now plus mUpcomingAt minutes. With mUpcomingAt at 0 the upcoming branch reduces to
            // the plain start check.
            calendar.add(Calendar.MINUTE, mUpcomingAt)
            val upcomingTime = calendar.time.time
            val sessionCurrentdate = getDateToString(startDate, "dd-MM-yyyy")
            val upcomingDate = getStringToDate(sessionCurrentdate, "dd-MM-yyyy")
            // A session whose start or end date cannot be read is never current.
            return if (upcomingDate == todayDate && startTime != null && endTime != null) {
                if (startTime <= currentTime && currentTime < endTime) {
                    true
                } else if (startTime <= upcomingTime && currentTime < endTime) {
                    true
                } else false
            } else false
        }
        return false
    }

    /**
     * Formats now with a UTC pattern that keeps milliseconds and parses it back with the same UTC
     * formatter. The result is the same instant as Date() to the millisecond.
     */
    private fun getUTCDate(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date {
        val date = Date()
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val dateConversion = sdf.format(date)
        return sdf.parse(dateConversion)
    }

    private fun hideSoftKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the token is null and the call hides nothing.
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }

    private fun requestFocusAgain() {
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
    }

    /**
     * Opening a student is handed to the template controller with the visible list and the
     * position.
     */
    override fun onStudentItemClickListener(data: List<Student>, position: Int) {
        (this.templateController as AttendanceStudentListUiToTemplateContract).selectedStudent(data, position)
    }

    /**
     * Pre-selects the popup row whose id equals the student's attendanceId and remembers the
     * student. When location is required, a missing permission shows the prompt and sets
     * isUpdateAttendance, while a granted one goes straight to the GPS step.
     */
    override fun onStudentItemClick(student: Student) {
        markAttendanceList.forEach {
            it.isSelected = student.attendanceStatus?.attendanceId == it.id
        }
        studentData = student
        if (isAllowedLocation) {
            if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                isUpdateAttendance = true
                showPermissionInfoDialog(getString("enableLocationTitle"),
                    getString("enableLocation"),
                    "popupCreateBtn",
                    false, getString("enableLocationSubtitle"),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) }
            else {
                updateGPSSettings()
            }
        } else if (sessionInfo != null) {
            val currentDate = getUTCDate()
            val startDate = getDate(sessionInfo!!.startDate)
            val endDate = getDate(sessionInfo!!.endDate)

            if (startDate != null) {
                if (startDate.after(currentDate)) {
                    genericPopupLayout.visibility = View.GONE
                } else {
                    endDate?.let {
                        if (currentDate.after(endDate)) {
                            if (allowPastAttendance) {
                                genericPopupLayout.visibility = View.VISIBLE
                                markAttendanceAdapter?.loadItems(markAttendanceList)
                                markAttendanceAdapter?.notifyDataSetChanged()
                            } else {
                                genericPopupLayout.visibility = View.GONE
                            }
                        } else {
                            genericPopupLayout.visibility = View.VISIBLE
                            markAttendanceAdapter?.loadItems(markAttendanceList)
                            markAttendanceAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                genericPopupLayout.visibility = View.GONE
            }
        } else {
            genericPopupLayout.visibility = View.GONE
        }
    }

    /**
     * Stores the tapped type at its row, writes it onto the selected student, closes the popup and
     * sends the update.
     */
    override fun onMarkAttendanceItemClick(filterItem: FilterItem, position: Int) {
        MooLog.d(TAG, "MARK ATTENDANCE: ${filterItem.name}")
        markAttendanceList[position] = filterItem
        // The chosen type is written onto studentData itself, so a retry from the error dialog
        // resends the same type.
        // A student not yet marked in this session has no status to write into.
        studentData?.let { it.attendanceStatus = it.attendanceStatus ?: com.melralor.attendance.module.data.AttendanceStatus(null, null, null) }
        studentData?.attendanceStatus?.attendanceType = filterItem.name
        genericPopupLayout.visibility = View.GONE
        updateAttendance(studentData)
    }

    /**
     * Search starts from three characters: "ann" filters, while "an" restores the full or filtered
     * list and resets the empty-text style. The source is filterStudentList while a filter is
     * applied, otherwise studentList.
     */
    override fun onSearchText(searchText: String) {
        listStateLayout.setState(ListState.NONE)
        if (searchText.length > 2) {
            if (isFilterApply) {
                studentAdapter.loadItems(searchStudentList(searchText, filterStudentList))
                studentAdapter.notifyDataSetChanged()
            } else {
                studentAdapter.loadItems(searchStudentList(searchText, studentList))
                studentAdapter.notifyDataSetChanged()
            }
        } else {
            if (isFilterApply) {
                studentAdapter.loadItems(filterStudentList)
            } else {
                studentAdapter.loadItems(studentList)
            }
            studentAdapter.notifyDataSetChanged()
            listStateLayout.setDefaultEmptyMooTextStyle()
        }
    }
}
