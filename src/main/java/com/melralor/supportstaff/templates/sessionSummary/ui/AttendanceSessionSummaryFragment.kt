/*
 * Shows one attendance session: a header with the session's title, date and time, a statistics
 * list, a searchable and filterable list of students, and a popup for marking a student's
 * attendance. Arguments are read in onCreateView, and views are bound there before any data
 * arrives. onViewCreated attaches observers to an activity-scoped AttendanceViewModel and starts
 * the load; each result replaces studentList, the statistics and the mark options. Search reads
 * studentList, or filterStudentList while isFilterApply is set. When isAllowedLocation is set,
 * marking first passes a permission dialog and a GPS step, and the coordinates from a local
 * location broadcast go out with each update.
 */
package com.melralor.supportstaff.templates.sessionSummary.ui

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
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
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.getFormattedDate
import com.melralor.core.utils.getLocale
import com.melralor.core.utils.getStringToDate
import com.melralor.core.utils.showAsToast
import com.melralor.core.utils.GpsUtils
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.Statistics
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.data.StudentAttendanceItem
import com.melralor.supportstaff.templates.AttendanceSessionSummaryUiToTemplateContract
import com.melralor.supportstaff.templates.AttendanceStudentListUiToTemplateContract
import com.melralor.supportstaff.templates.OnStudentClick
import com.melralor.supportstaff.templates.sessionSummary.AttendancesSessionSummaryTemplateController

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment is its own listener for the more-detail header, subject picker, back key, student
 * rows, search box, permission dialog and mark-attendance popup, so each callback below acts
 * directly on the fields declared here.
 */
class AttendanceSessionSummaryFragment : MooFragment(),
    MoreDetailCommunication, SubjectPickerCommunication, View.OnKeyListener, OnStudentClick,
    SearchTextChangeListener, CreateOrDiscardDialogCommunication, GenericPopupCommunication {
    private lateinit var progressDialog: MooProgressDialog
    private lateinit var subjectContext: SubjectContext
    /**
     * Passed to the more-detail header and to the subject picker each time the picker opens; stays
     * null when the argument is absent.
     */
    private var getSubjectEvent: MooEvent? = null
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    private lateinit var genericPopupLayout: GenericPopup
    private lateinit var totalAttendees: MooText
    private lateinit var totalAttendeesLabel: MooText
    private lateinit var currentSessionTitle: MooText
    private lateinit var currentSessionDate: MooText
    private lateinit var currentSessionTime: MooText
    private lateinit var attendanceButton: MooText
    private var isTakeAttendance: Boolean = false
    private lateinit var attendanceViewModel: AttendanceViewModel
    /**
     * Supplies sessionId, the header text and the current-session check; updateAttendance sends
     * nothing while it is null.
     */
    private var sessionInfo: SessionItem? = null
    private lateinit var summarySessionRecyclerView: RecyclerView
    private lateinit var participantsRecyclerView: RecyclerView
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var statistics: Statistics
    private lateinit var studentAdapter: StudentListAdapter
    /**
     * Copied from subjectContext in onCreateView and again when a subject is picked. Attendance
     * updates use this copy, while loads read subjectContext.token directly.
     */
    private var subjectToken: String = ""
    /**
     * Stays empty when the arguments carry no sessionInfo, and that empty id is then sent with
     * every load.
     */
    private var sessionId: String = ""
    private lateinit var listStateLayout: ListStateLayout
    /**
     * The full list from the most recent load; each emission replaces it with a new list rather
     * than editing it.
     */
    private var studentList: MutableList<Student> = ArrayList()
    /**
     * Holds the result of the filter panel; search runs over this list instead of studentList
     * while isFilterApply is true.
     */
    private var filterStudentList: MutableList<Student> = ArrayList()
    private lateinit var searchSession: SearchView
    private lateinit var filterButton: MooImage
    /**
     * A number of minutes parsed from the upcomingAt argument; toInt throws NumberFormatException
     * for non-numeric text.
     */
    var mUpcomingAt: Int = 0
    /**
     * Built by initFilter from the loaded category data; getSaveFilterData falls back to it when
     * the ViewModel has nothing saved under a key.
     */
    private var filterMutableData: FilterMutableData? = null
    private var filterLogic: FilterLogic? = null
    private lateinit var filterLayout: FilterLayout
    /**
     * Set by toggleFilterIcon from the saved "sessionSummary" filter, and cleared on
     * pull-to-refresh.
     */
    private var isFilterApply:  Boolean = false
    private lateinit var sessionSummary: View
    private lateinit var genericStateLayout: GenericStatesLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var frameContainer: FrameLayout
    /**
     * Taken from the latest load and handed to the template controller when the QR button is used.
     */
    private var qrUrl: String? = null
    private var upcomingAt: String? = null
    /**
     * Decides whether tapping a student goes through the location permission and GPS steps; it is
     * also passed on with QR activation.
     */
    private var isAllowedLocation: Boolean = false
    private var isAllowedQR: Boolean = false
    private var createOrDiscardDialog: CreateOrDiscardDialogFragment? = null
    /**
     * Set only in onRefuse to the permission the user blocked for good, so onActivityResult can
     * check it again on return from settings.
     */
    private var mPermissionType: String = ""
    /**
     * Remembers that the permission flow began from marking a student, so that once it is granted
     * the GPS step runs instead of QR navigation.
     */
    private var isUpdateAttendance: Boolean = false
    /**
     * Latitude and longitude stay 0.0 until the first location broadcast arrives, and each update
     * sends whatever values they hold at that moment.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var markAttendanceAdapter: MarkAttendanceAdapter? = null
    /**
     * Points at the category filters of the latest load. The popup adapter is created while this
     * list is still empty, so loadItems is called each time before the popup is shown.
     */
    private var markAttendanceList: MutableList<FilterItem> = ArrayList()
    /**
     * The student whose row was tapped last; the next option picked in the popup is written into
     * this student's status.
     */
    private var studentData : Student?= null
    private var lastUpdateDetail: Timestamp? = null
    private var timestamp: Timestamp? = null
    private var mLocation: Location? = null
    /**
     * Kept so that onDestroyView can unregister the same receiver instance.
     */
    private var locationReceiver: BroadcastReceiver? = null

    /**
     * Prepares everything except data: reads arguments, resolves the ViewModel, binds views, fills
     * the header and applies styles. The first load is started in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View =
            inflater.inflate(
                R.layout.staff_session_summary_fragment_view,
                container,
                false
            )

        // The null check keeps one FilterLogic per fragment instance, so it survives the view
        // being rebuilt.
        if (filterLogic == null)
            filterLogic = FilterLogic(this)

        val args: Bundle? = this.arguments

        args?.let {
            // subjectContext is lateinit, so without this argument the read of
            // subjectContext.token a few lines below throws UninitializedPropertyAccessException.
            if (it.containsKey("subjectContext")) {
                subjectContext= it.get("subjectContext") as SubjectContext
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.getSerializable("getSubject") as MooEvent
            }
            if (it.containsKey("isTakeAttendance")) {
                isTakeAttendance = it.get("isTakeAttendance") as Boolean
            }
            if (it.containsKey("sessionInfo")) {
                sessionInfo = it.get("sessionInfo") as SessionItem
                sessionId = sessionInfo!!.sessionId
            }
            if (it.containsKey("isAllowedLocation")) {
                isAllowedLocation = it.get("isAllowedLocation") as Boolean
            }
            if (it.containsKey("isAllowedQR")) {
                isAllowedQR = it.get("isAllowedQR") as Boolean
            }
            if (it.containsKey("upcomingAt")) {
                upcomingAt = it.get("upcomingAt") as String
            }
        }

        progressDialog = MooProgressDialog(requireContext())


        // Scoping to the activity shares one ViewModel with other fragments of that activity, so
        // saved filters and loaded data outlive this view.
        attendanceViewModel =
            ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)

        subjectToken = subjectContext.token

        // For example, "15" gives mUpcomingAt = 15; this has to run before
        // displayCurrentSessionData, which calls isCurrentSession.
        if(!upcomingAt.isNullOrEmpty()) {
            mUpcomingAt = upcomingAt!!.toInt()
        }

        // The order matters: initView binds the views that displayCurrentSessionData and
        // applyTheme write to.
        initView(view)

        displayCurrentSessionData()

        applyTheme()

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the preferences are ready for the token reads in
        // onViewCreated and onResume.
        sharedPreference = requireActivity().getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }

    /**
     * Binds views and sets up layout managers only; the adapters are attached in onViewCreated.
     */
    private fun initView(view: View) {

        frameContainer = view.findViewById(R.id.frameContainer)

        genericStateLayout = view.findViewById(R.id.generic_state_layout)
        genericStateLayout.setViewResources(viewResources)

        listStateLayout = view.findViewById(R.id.list_state_layout)

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)

        summarySessionRecyclerView = view.findViewById(R.id.session_summary_recycler_view)
        summarySessionRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        participantsRecyclerView = view.findViewById(R.id.participantsRecyclerView)
        participantsRecyclerView.layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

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

        // Typed text arrives in onSearchText.
        searchSession.setUpSearchView(this)

        filterButton = view.findViewById(R.id.filter_button)
        filterLayout = view.findViewById(R.id.filter_layout)

        filterButton.setImage(getImage("filtericon"))

        // Hides the keyboard, opens the panel over the full studentList rather than the filtered
        // list, then gives focus back to the root view so that onKey still receives back presses.
        filterButton.setOnClickListener {

            hideSoftKeyboard()

            filterLogic?.showFilter(filterLayout, attendanceViewModel, studentList)

            requestFocusAgain()
        }
    }

    /**
     * Makes the root view focusable and focused so that back presses reach onKey, which closes
     * open overlays first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(this)

        // The popup must be set up before createGenericPopupLayout adds its list into the popup's
        // child container.
        genericPopupLayout.setUpGenericPopup(
            this@AttendanceSessionSummaryFragment,
            theme,
            this@AttendanceSessionSummaryFragment
        )

        createGenericPopupLayout()



        moreDataLayout.setChangeSubject(
            subjectContext,
            this,
            getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId,
            this
        )


        // The extra-info part of the header starts hidden; the more-detail click opens
        // moreInfoPopUp instead.
        moreDataLayout.hideMoreInfoLayout()

        totalAttendeesLabel.setText(this.getString("totalAttendanceStudent"))

        attendanceButton.setText(this.getString("activateQR"))

        attendanceButton.setOnClickListener {
            navigateToGenerateQR()
        }

        // Hide the session summary while the soft keyboard takes up the screen
        frameContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // Example: with a root height of 2000 px and a visible frame ending at 1200, the
            // keypad height is 800, which is over 300 (15%), so the summary hides; a frame ending
            // at 1950 gives 50, so it shows. This runs on every layout pass.
            val r = Rect()
            frameContainer.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = frameContainer.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                toggleSessionSummaryView(false)
            } else {
                toggleSessionSummaryView(true)
            }
        }

        // Pull-to-refresh forces a reload, clears the ViewModel filter stored under "list", resets
        // isFilterApply and empties the search text.
        swipeRefresh.setOnRefreshListener {
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
            // With no stored token the default empty string is sent; the let skips the call only
            // when getString returns null.
            val token = sharedPreference.getString("supportToken", "")
            token?.let {
                attendanceViewModel.getAttendanceBySessionInfo(
                    true,
                    subjectContext.token,
                    sessionId,
                    it
                )
            }
            attendanceViewModel.clearFilterData("list")
            isFilterApply = false
            searchSession.setSearchText("", false)
        }

        // Rows stay empty until the first load; each emission replaces this adapter with one
        // holding the new studentList.
        studentAdapter = StudentListAdapter(
            this@AttendanceSessionSummaryFragment,
            viewResources,
            ArrayList()
        )
        participantsRecyclerView.adapter = studentAdapter

        // These observers are bound to the view's lifecycle, so LiveData removes them when the
        // view is destroyed.
        attendanceViewModel.observeAttendanceBySessionInfo()
            .observe(viewLifecycleOwner) { attendanceData ->
                listStateLayout.setState(ListState.NONE)
                // Every successful load resets the filter icon to the plain one and removes the
                // generic state overlay.
                filterButton.setImage(getImage("filtericon"))
                genericStateLayout.setState(GenericStatesLayout.State.NONE, null, true)

                statistics = attendanceData.statistics
                studentList = attendanceData.studentList.toMutableList()
                qrUrl = attendanceData.qrUrl

                // New statistics and student adapters are built on each emission instead of
                // updating the existing ones.
                val adapter = AttendanceSessionSummaryStatisticsAdapter(statistics.list, this)
                summarySessionRecyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                summarySessionRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()

                studentAdapter = StudentListAdapter(
                    this@AttendanceSessionSummaryFragment,
                    viewResources,
                    studentList
                )
                participantsRecyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                participantsRecyclerView.adapter = studentAdapter
                studentAdapter.notifyDataSetChanged()

                // For example, 18 attendees out of 25 students shows "18 / 25".
                totalAttendees.text = "${statistics.attendees} / ${statistics.total}"

                // The filter button shows only when the load carries category data; the same data
                // then supplies the filter panel and the mark options.
                attendanceData.categoryData?.let {
                    filterButton.visibility = View.VISIBLE
                    initFilter(it)
                    markAttendanceList = it.filters as MutableList<FilterItem>
                } ?: run {
                    filterButton.visibility = View.GONE
                }
            }

        attendanceViewModel.observeLastUpdateBySessionInfo().observe(viewLifecycleOwner){lastUpdateData ->
            lastUpdateDetail = lastUpdateData
            setLastUpdate(lastUpdateDetail)
        }

        // A load error switches the generic state layout to its error view, carrying the
        // exception.
        attendanceViewModel.observeBySessionInfoError().observe(viewLifecycleOwner) { error ->
            genericStateLayout.setState(GenericStatesLayout.State.ERROR, exception = error)
        }

        // The emitted boolean is ignored: every emission sets REFRESHING, and likewise RETRY for
        // the observer below.
        attendanceViewModel.observeBySessionInfoRefreshing().observe(viewLifecycleOwner){isRefreshing ->
            genericStateLayout.setState(GenericStatesLayout.State.REFRESHING)
        }

        attendanceViewModel.observeBySessionInfoRetry().observe(viewLifecycleOwner){isRetry ->
            genericStateLayout.setState(GenericStatesLayout.State.RETRY)
        }

        // FETCHING is shown before the first request; the observers above are already attached
        // when the result comes back.
        genericStateLayout.setState(GenericStatesLayout.State.FETCHING)
        val token = sharedPreference.getString("supportToken", "")
        token?.let {
            attendanceViewModel.getAttendanceBySessionInfo(
                forceUpdate = false,
                subjectToken = subjectContext.token,
                sessionId = sessionId,
                supportToken = it
            )
        }

        // The progress dialog is closed on every result. A non-empty error list opens a dialog
        // without a cancel button; its discard action, marked as retry below, reopens the mark
        // popup. A result with no errors triggers no reload of the list.
        attendanceViewModel.observeAttendanceUpdate().observe(viewLifecycleOwner){output ->
            progressDialog.dismissDialog()

            val errorList = output.error
            if(!errorList.isNullOrEmpty()) {
                showPermissionInfoDialog(
                    this.getString("unableToUpdateTitle"),
                    this.getString("retryBtn"),
                    "popupCreateBtn", true,
                    this.getString("unableToUpdateSubtitle"),
                    hideCancelBtn = true
                )

            }
        }

        // A failed update closes the progress dialog and reports the failure through toasts and
        // the status queue.
        attendanceViewModel.observeUpdateError().observe(viewLifecycleOwner){ error ->
            progressDialog.dismissDialog()
            showErrorOnAlert(error)
        }
    }

    /**
     * There are three paths. A maintenance DatasourceException shows its own message and queues a
     * maintenance status; any other DatasourceException type, or a null exception, shows the
     * generic error toast and status. Exceptions of other classes match no branch and show
     * nothing. The status key is moduleId joined with the template id.
     */
    private fun showErrorOnAlert(exception: Exception? = null) {
        exception?.let {
            when (exception) {
                is DatasourceException -> {
                    when (exception.type) {
                        ErrorType.MAINTENANCE -> {
                            exception.message?.showAsToast()

                            val style = theme.getStyle("maintenanceStatus")

                            StatusManager.enqueueMessage(
                                this.getString("maintenanceList"),
                                (templateController.moduleController.moduleId) + templateController.id,
                                style
                            )
                        }
                        else -> {

                            this.getString("errorResponse").showAsToast()
                            val style = theme.getStyle("navigation_alert")

                            StatusManager.enqueueMessage(
                                this.getString("statusErrorMessage"),
                                (templateController.moduleController.moduleId) + templateController.id,
                                style
                            )

                        }
                    }
                }
            }
        } ?: run {
            this.getString("errorResponse").showAsToast()
            val style = theme.getStyle("navigation_alert")

            StatusManager.enqueueMessage(
                this.getString("statusErrorMessage"),
                (templateController.moduleController.moduleId) + templateController.id,
                style
            )
        }
    }

    /**
     * Runs after onViewCreated, so genericStateLayout is bound. The receiver registered here is
     * paired with the unregister in onDestroyView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        genericStateLayout.swipeRefreshLayout = swipeRefresh
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    // A broadcast without a location leaves the last latitude and longitude in
                    // place.
                    mLocation = intent.getParcelableExtra("locationData") as Location?
                    mLocation?.let {
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                    MooLog.d("SessionLocation",mLocation.toString())
                    MooLog.d("LAT&LONG",latitude.toString()+" "+longitude.toString())

                }
            }.also { locationReceiver = it }
            , IntentFilter(Constants.LOCATION_FILTER)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        locationReceiver = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return for request code 100, the permission stored in mPermissionType is checked
        // again. When it is granted, the dialog closes and the pending action resumes: the GPS
        // step when marking, QR navigation otherwise.
        if (requestCode == 100) {
            if (requireContext()?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        mPermissionType
                    )
                } == PackageManager.PERMISSION_GRANTED) {
                createOrDiscardDialog?.dismiss()
                MooLog.d("PERMISSION", "ACCEPTED")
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
        // The header title is set from the role stored under "type", if one is present.
        setLastUpdate(timestamp)
        val role = sharedPreference.getString("type","")
        role?.let {
            setTitleHeaderMenu(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // The guard avoids UninitializedPropertyAccessException when onCreateView has not run.
        if(::progressDialog.isInitialized){
            progressDialog.dismissDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location service that updateGPSSettings starts; with no context attached,
        // nothing is stopped.
        val intent = Intent(context, LocationUpdatesService::class.java)
        context?.stopService(intent)
    }

    /**
     * The QR button appears only for a current session. A null subtitle or start date clears that
     * header text.
     */
    private fun displayCurrentSessionData(){
        val isCurrentSession = isCurrentSession()

        if(isCurrentSession){
            currentSessionTitle.setText(this.getString("currentSession")+":")
            attendanceButton.visibility = View.VISIBLE
        } else {
            currentSessionTitle.setText(this.getString("sessionInfo")+":")
            attendanceButton.visibility = View.GONE
        }

        currentSessionTime.setText(sessionInfo?.subtitle)
        currentSessionDate.setText(sessionInfo?.startDate?.let { getFormattedDate(it, "dd/MM/yyyy") })
    }

    /**
     * The list is created in code and placed inside the popup's container; generateViewId gives it
     * an id unique within the view hierarchy.
     */
    private fun createGenericPopupLayout() {

        val genericPopupChildContainer =
            genericPopupLayout.getChildContainer()

        val recyclerView = RecyclerView(requireContext())
        recyclerView.id = View.generateViewId()
        recyclerView.layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        genericPopupChildContainer.addView(recyclerView)

        // Gets the list as it is at setup time, still the initial empty one. Later loads assign a
        // new list, so callers push it in with loadItems.
        markAttendanceAdapter =
            MarkAttendanceAdapter(
                this@AttendanceSessionSummaryFragment,
                viewResources,
                markAttendanceList
            )
        recyclerView.adapter = markAttendanceAdapter
    }

    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    /**
     * The statistics list is redrawn here only after a completed attendance load, because
     * statistics is lateinit.
     */
    private fun sendDialogSubjectData(
        subjectContext: SubjectContext
    ) {
        this.subjectContext = subjectContext
        subjectToken = subjectContext.token
        if (::statistics.isInitialized) {
            val adapter =
                AttendanceSessionSummaryStatisticsAdapter(statistics.list, this)
            summarySessionRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            summarySessionRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // Until the new subject's load emits, the adapter shows the previous subject's students.
        studentAdapter = StudentListAdapter(this,viewResources, studentList)
        participantsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        participantsRecyclerView.adapter = studentAdapter
        studentAdapter.notifyDataSetChanged()


        moreDataLayout.setSubjectContext(
            subjectContext,
            templateController.moduleController.moduleId,
            templateId
        )
        // Reloads the same sessionId under the newly picked subject's token.
        val token = sharedPreference.getString("supportToken", "")
        token?.let {
            attendanceViewModel.getAttendanceBySessionInfo(
                forceUpdate = false,
                subjectToken = subjectContext.token,
                sessionId = sessionId,
                supportToken = it
            )
        }
    }

    private fun toggleSessionSummaryView(isVisible: Boolean) {
        if (isVisible) {
            sessionSummary.visibility = View.VISIBLE
        } else {
            sessionSummary.visibility = View.GONE
        }
    }

    /**
     * A student is added at most once: email is checked only when the name does not match, and a
     * null email is skipped. Name and email are matched against the key ignoring case. The
     * list state layout is updated as a side effect.
     */
    private fun searchStudentList(searchKey: String, studentList: List<Student>): MutableList<Student> {

        val filterStudentList: MutableList<Student> =
            ArrayList()

        for (student in studentList) {
            val name = student.name.lowercase(
                AndroidApplication.applicationContext().getLocale()
            )
            if (name.contains(searchKey, ignoreCase = true)) {
                filterStudentList.add(student)
            } else {
                if (student.email != null) {
                    val email =
                        student.email.lowercase(
                            AndroidApplication.applicationContext().getLocale()
                        )
                    if (email.contains(searchKey, ignoreCase = true)) {
                        filterStudentList.add(student)
                    }
                }
            }
        }

        if (filterStudentList.isNotEmpty()) {
            listStateLayout.setState(ListState.NONE)
        } else {
            // An empty search uses the search-specific message and style, without an image. For
            // example, key "ann" keeps "Joanne" by name, or a student whose email contains "ann".
            listStateLayout.setEmptyMessage(this.getString("noRecordFound"))
            applyThemeForNoRecord(false)
            listStateLayout.showEmptyImage(false)
            listStateLayout.setState(ListState.EMPTY)
        }
        return filterStudentList
    }


    /**
     * When a style key is missing from the theme, the empty text keeps whatever style it had
     * before.
     */
    private fun applyThemeForNoRecord(isFilterNoRecord: Boolean) {
        if (isFilterNoRecord) {
            val emptyTextStyle = theme.getStyle("filterNoRecords")
            emptyTextStyle?.let {
                listStateLayout.getEmptyMooText().setStyle(it)
            }
        } else {
            val emptyTextStyle = theme.getStyle("searchNoRecords")
            emptyTextStyle?.let {
                listStateLayout.getEmptyMooText().setStyle(it)
            }
        }
    }

    /**
     * Wraps the single category from the load in a one-entry list inside a new FilterMutableData.
     */
    private fun initFilter(filterData:FilterData){
        val filterDataList = mutableListOf<FilterData>()
        filterDataList.add(filterData)
        filterMutableData = FilterMutableData(false, filterDataList)
    }

    /**
     * A filter saved in the ViewModel under key wins over the one built from the load. The !!
     * throws when no load has carried category data, which is also the only case in which the
     * filter button stays hidden.
     */
    fun getSaveFilterData(key: String): FilterMutableData {

        attendanceViewModel.getFilterData(key)?.let {
            return it
        }
        return filterMutableData!!
    }

    /**
     * Receives the filter panel's result: it clears the search, keeps the result for later
     * searches, shows the filter-specific empty message when nothing matched, closes the panel and
     * refreshes the icon.
     */
    fun setFilteredData(filteredData: MutableList<Student>){
        searchSession.setSearchText("",false)
        filterStudentList = filteredData

        if(filterStudentList.isEmpty()){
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
     * Both the icon and isFilterApply follow the saved "sessionSummary" filter; with no saved
     * filter they fall back to unfiltered.
     */
    private fun toggleFilterIcon(){
        attendanceViewModel.getFilterData("sessionSummary")?.let {
            if (it.isFilterApplied) {
                filterButton.setImage(getImage("filtercoloricon"))
                isFilterApply = true
            } else {
                filterButton.setImage(getImage("filtericon"))
                isFilterApply = false
            }
        } ?: run {
            filterButton.setImage(getImage("filtericon"))
            isFilterApply = false
        }
    }

    private fun manageFilterEmptyResultMessage(){
        listStateLayout.setEmptyMessage(this.getString("filternNoRecordFound"))
        applyThemeForNoRecord(true)
        listStateLayout.showEmptyImage(false)
        listStateLayout.setState(ListState.EMPTY)
    }

    /**
     * Builds a new popup on each click, anchored below the more_info view. Change subject opens
     * the picker; go to subject hands subjectContext to the template controller. The returned
     * window is not used by the caller.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.staff_attendance_detail_more_info_pop_up, null)

        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popUpView
        popupWindow.isClippingEnabled = true

        val changeSubjectTxt = popUpView.findViewById<MooText>(R.id.change_subject)
        val line1 = popUpView.findViewById<MooShape>(R.id.line1)
        val goToSubjectTxt = popUpView.findViewById<MooText>(R.id.go_to_subject)

        val listTitleTextStyle = theme.getStyle("optionsListTitle")
        listTitleTextStyle?.let {
            changeSubjectTxt.setStyle(it)
            goToSubjectTxt.setStyle(it)
        }

        val separatorStyle = theme.getStyle("lineSeparator_grey")
        separatorStyle?.let {
            line1!!.setStyle(it)
        }

        changeSubjectTxt.setOnClickListener {
            subjectPickerLayout.visibility = View.VISIBLE
            val theme = viewResources.theme
            subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, theme, this)
            popupWindow.dismiss()
        }

        goToSubjectTxt.setOnClickListener {
            (templateController as AttendanceSessionSummaryUiToTemplateContract).onClickGoToSubject(
                subjectContext
            )
            popupWindow.dismiss()
        }

        changeSubjectTxt.setText(this.getString("attendance_detail_changeSubject"))
        goToSubjectTxt.setText(this.getString("attendance_detail_goToSubject"))

        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popupWindow.elevation = 8F
        popupWindow.showAsDropDown(
            moreDataLayout.rootView.findViewById(R.id.more_info),
            0,
            0
        )

        return popupWindow
    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    /**
     * Closes the picker before reloading for the chosen subject.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        this.sendDialogSubjectData(subjectContext)
    }

    /**
     * Back closes one overlay at a time, in the order picker, filter panel, mark popup, and
     * returns true only when it closed one; returning false lets the back press propagate.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            if(subjectPickerLayout.visibility == View.VISIBLE) {
                subjectPickerLayout.visibility = View.GONE
            } else if (filterLayout.visibility == View.VISIBLE) {
                filterLayout.visibility = View.GONE
            } else if (genericPopupLayout.visibility == View.VISIBLE) {
                genericPopupLayout.visibility = View.GONE
            } else {
                return  false
            }
            return  true
        }
        return false
    }

    /**
     * Each style is optional; a key the theme lacks leaves that view's style unchanged.
     */
    private fun applyTheme() {

        val attendanceButtonStyle = theme.getStyle("sessionActionButton")
        attendanceButtonStyle?.let {
            attendanceButton.setStyle(it)
        }

        val sessionTitleStyle = theme.getStyle("sessionTitle")
        sessionTitleStyle?.let {
            currentSessionTitle.setStyle(it)
        }

        val sessionDateStyle = theme.getStyle("sessionDate")
        sessionDateStyle?.let {
            currentSessionDate.setStyle(it)
        }

        val sessionSubTitleStyle = theme.getStyle("sessionSubtitle")
        sessionSubTitleStyle?.let {
            currentSessionTime.setStyle(it)
        }

        val percentRatioLabelStyle = theme.getStyle("percentRatioLabel")
        percentRatioLabelStyle?.let {
            totalAttendees.setStyle(it)
        }

        val percentRatioTitleLabelStyle = theme.getStyle("percentRatioTitleLabel")
        percentRatioTitleLabelStyle?.let {
            totalAttendeesLabel.setStyle(it)
        }
    }

    /**
     * Assumes templateController is an AttendancesSessionSummaryTemplateController; the cast
     * throws otherwise.
     */
    private fun navigateToGenerateQR() {
        (templateController as AttendancesSessionSummaryTemplateController).onActivateQRButtonClick(subjectContext, sessionInfo, qrUrl, isAllowedLocation)
    }

    override fun onStudentItemClickListener(data: List<Student>, position: Int) {
        (templateController as AttendanceStudentListUiToTemplateContract).selectedStudent(data, position)
    }

    /**
     * Any open dialog is dismissed first, so at most one is ever held in createOrDiscardDialog.
     * Null titles and keys become empty strings.
     */
    private fun showPermissionInfoDialog(
        dialogTitle: String?,
        continueBtnTitle: String?,
        continueBtnThemeKey: String?,
        isDiscardBtnEnabled: Boolean,
        descriptionString: String?,
        permissionType: String? = null,
        isOpenAppSettings : Boolean = false,
        permissionDeniedText: String? = null,
        hideCancelBtn : Boolean = false
    ) {
        createOrDiscardDialog?.dismiss()
        createOrDiscardDialog = null
        createOrDiscardDialog = CreateOrDiscardDialogFragment(
            theme,
            dialogTitle ?: "",
            continueBtnTitle ?: "",
            this.getString("cancel"),
            continueBtnThemeKey ?: "",
            isDiscardBtnEnabled,
            this,
            hideCancelBtn,
            true,
            descriptionString,
            permissionType,
            isOpenAppSettings = isOpenAppSettings,
            permissionDeniedText = permissionDeniedText
        )
        createOrDiscardDialog!!.show(childFragmentManager, "CreateOrDiscardDialog")
    }

    /**
     * Marks the option whose id equals the student's current attendanceId as selected, so the
     * popup shows the existing mark; a student with no status gets no selection. Without the
     * location permission, a dialog asks for it first and isUpdateAttendance records what to
     * resume.
     */
    override fun onStudentItemClick(student: Student) {
        for(item in markAttendanceList){
            item.isSelected = student.attendanceStatus?.attendanceId == item.id
        }
        studentData= student
        if(isAllowedLocation){
            if(ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) {
                isUpdateAttendance = true
                showPermissionInfoDialog(
                        this.getString("attendance_sessionSummary_enableLocationTitle"),
                        this.getString("attendance_sessionSummary_enableLocation"),
                        "popupCreateBtn",false,
                        this.getString("attendance_sessionSummary_enableLocationSubtitle"),
                permissionType = Manifest.permission.ACCESS_FINE_LOCATION)
            }else{
                updateGPSSettings()
            }
        } else {
            genericPopupLayout.visibility = View.VISIBLE
            markAttendanceAdapter?.loadItems(markAttendanceList)
            markAttendanceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Example: picking the option at position 2 replaces that entry, writes its name as the
     * student's attendance type, closes the popup and sends the update.
     */
    override  fun onMarkAttendanceItemClick(filterItem: FilterItem, position: Int) {
        MooLog.d("MARK ATTENDANCE",filterItem.name)
        markAttendanceList[position] =  filterItem
        // A student not yet marked in this session has no status to write into.
        studentData?.let { it.attendanceStatus = it.attendanceStatus ?: com.melralor.supportstaff.module.data.AttendanceStatus(null, null, null) }
        studentData?.attendanceStatus?.attendanceType= filterItem.name
        genericPopupLayout.visibility = View.GONE
        updateAttendance(studentData)
    }

    /**
     * The !! requires an attendance type, which onMarkAttendanceItemClick always sets just before
     * this call. With no sessionInfo, neither the progress dialog nor a request happens.
     */
    private fun updateAttendance(studentData: Student?) {
        val attendanceItem = StudentAttendanceItem(studentData?.attendanceStatus?.attendanceType!!,studentData.studentToken)
        sessionInfo?.let {
            progressDialog.show(this.getString("loading"))
            val token = sharedPreference.getString("supportToken", "")
            token?.let {
                attendanceViewModel.getAttendanceUpdate(
                    forceUpdate = true,
                    subjectToken = subjectToken,
                    sessionId = sessionInfo!!.sessionId,
                    location = com.melralor.supportstaff.module.data.Location(latitude,longitude),
                    studentAttendance = attendanceItem,
                    supportToken = it
                )
            }
        }
    }

    /**
     * The callback ignores isGPSEnable: whatever the status, it starts the location service and
     * opens the mark popup with the current options.
     */
    private fun updateGPSSettings() {

        val gpsUtils: GpsUtils = GpsUtils(requireContext())
        gpsUtils.turnGPSOn(object : GpsUtils.onGpsListener{
            override fun gpsStatus(isGPSEnable: Boolean) {
                val intent = Intent(context, LocationUpdatesService::class.java)
                requireContext().startService(intent)
                genericPopupLayout.visibility = View.VISIBLE
                markAttendanceAdapter?.loadItems(markAttendanceList)
                markAttendanceAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * A session counts as current only when it starts on today's UTC calendar day and either the
     * current instant falls in [start, end), or it starts within the next mUpcomingAt minutes and
     * has not ended. With
     * mUpcomingAt = 15 and a session from 10:00 to 11:00, at 09:50 the shifted time is 10:05, so
     * it is current; at 09:40 the shifted time is 09:55, so it is not. Missing start or end dates
     * give false.
     */
    private fun isCurrentSession(): Boolean{
        var isTakeAttendanceForCurrentSession = false

        sessionInfo?.let {
            val utcDate = getUTCDate()
            // Turning each date into a "dd-MM-yyyy" string and back drops the time of day, so only
            // the calendar days are compared below.
            val currentUTCDate = getStringToDate(getDateToString(utcDate, "dd-MM-yyyy"), "dd-MM-yyyy")

            val sessionStartDate = it.startDate?.let { d -> getDate(d) }
            val sessionEndDate = it.endDate?.let { d -> getDate(d) }

            val sessionStartTime = sessionStartDate?.getTime()
            val sessionEndTime = sessionEndDate?.getTime()

            val current = utcDate.time
            // Sessions starting within the next mUpcomingAt minutes also count as current
            val nearestMinute = current + (mUpcomingAt * 60_000)

            val sessionDate = getStringToDate(getDateToString(sessionStartDate, "dd-MM-yyyy"), "dd-MM-yyyy")

            if(sessionDate==currentUTCDate){
                if (sessionStartTime!=null && sessionEndTime!=null) {
                    if(sessionStartTime <= current && current < sessionEndTime) {
                        isTakeAttendanceForCurrentSession = true
                        return isTakeAttendanceForCurrentSession
                    } else if ((sessionStartTime <= nearestMinute) && (current < sessionEndTime)) {
                        isTakeAttendanceForCurrentSession = true
                        return isTakeAttendanceForCurrentSession
                    }
                }
            }
        }
        return isTakeAttendanceForCurrentSession
    }

    /**
     * Formats now in UTC with the pattern and parses it back with the same formatter. The default
     * pattern keeps milliseconds, so the result is the current instant; a pattern without time
     * fields would give UTC midnight instead.
     */
    private fun getUTCDate(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Date {
        val dfAsUTCString = SimpleDateFormat(dateFormat, Locale.getDefault())
        dfAsUTCString.timeZone = TimeZone.getTimeZone("UTC")
        val fooNow = Date()
        return dfAsUTCString.parse(dfAsUTCString.format(fooNow))
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            this.activity?.currentFocus?.windowToken,
            0
        )
    }

    /**
     * Gives focus back to the root view so that onKey keeps receiving back presses.
     */
    private fun requestFocusAgain() {
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
    }

    /**
     * Only three or more characters filter the list: "an" shows the whole source list, "ann"
     * searches it. The source is filterStudentList while a filter is applied, otherwise
     * studentList. Clearing to NONE first removes any earlier empty message.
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
                studentAdapter.notifyDataSetChanged()
            } else {
                studentAdapter.loadItems(studentList)
                studentAdapter.notifyDataSetChanged()
            }
            listStateLayout.setDefaultEmptyMooTextStyle()
        }
    }

    /**
     * Reopens the mark popup; studentData still points at the same student, so the next pick is
     * retried for that student.
     */
    override fun onClickDiscard() {
     // Retry
        MooLog.d("UPDATE","RETRY")
        genericPopupLayout.visibility = View.VISIBLE
    }

    override fun onClickContinue() {
    }

    /**
     * Other permission types are ignored here. The result comes back through
     * onRequestPermissionsResult into callback.
     */
    override fun onClickAllowPermission( permissionType : String) {
        if (permissionType==Manifest.permission.ACCESS_FINE_LOCATION) {
            activity?.let {
                PermissionService(it,this as MooFragment).request(
                        PermissionConstants().PERMISSIONS.slice(
                                9..9
                        ).toTypedArray(), callback)
            }
        }
    }
    override fun navigateToAppSettings() {
        openAppSettings()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Hands the grant results to PermissionService, which reports back through callback.
        PermissionService.handler(callback, grantResults, permissions)
    }

    private val callback: PermissionService.Callback = object : PermissionService.Callback {

        // Only the first refused permission the system will no longer ask for is handled. It is
        // stored for onActivityResult, and a settings dialog is shown; break keeps this to a
        // single dialog.
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            for (permission in refusePermissions) {
                if (!shouldShowRequestPermissionRationale(permission!!)) {
                    MooLog.d("PERMISSION NEVER ASK AGAIN", permission)
                    mPermissionType = permission
                    showPermissionInfoDialog(
                            this@AttendanceSessionSummaryFragment.getString("permissionPopUpAlertTitle"),
                            this@AttendanceSessionSummaryFragment.getString("openSettings"),
                            "popupCreateBtn",
                            false, this@AttendanceSessionSummaryFragment.getString("permissionPopUpAlertDescription"),
                            isOpenAppSettings = true,
                            permissionDeniedText = this@AttendanceSessionSummaryFragment.getString("deviceLocation")
                    )
                    break
                }
            }
        }

        // Resumes the pending action: the GPS step when the flow began from marking a student, QR
        // navigation otherwise, clearing the flag first.
        override fun onFinally() {
            MooLog.d("TAG", "LOCATION PERMISSION")
            
            if(isUpdateAttendance) {
                isUpdateAttendance = false
                updateGPSSettings()
            } else navigateToGenerateQR()
        }
    }

    /**
     * A tap outside the mark popup closes it without sending an update.
     */
    override fun genericPopupClickOutside() {
        genericPopupLayout.visibility = View.GONE
    }

    /**
     * Cancel likewise closes the popup with no change to studentData's status.
     */
    override fun onCancelButtonClick() {
        genericPopupLayout.visibility = View.GONE
    }
}
