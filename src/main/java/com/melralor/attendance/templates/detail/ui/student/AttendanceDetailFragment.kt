/*
 * Drives the student attendance detail from the activity-scoped AttendanceViewModel. load asks for
 * the current subject's detail, and showDetail rebuilds the adapter rows, the current-session card
 * and the footer from each result. Check-in is a chain kept in fields. onCheckInClick picks QR,
 * location or neither. The scanned text or the location broadcast reaches startCheckIn, which
 * stores them as pending values and asks for check info. The check-info observer then sends the
 * check-in with those pending values. Picking another subject replaces subjectContext, stores it
 * back in the arguments and reloads.
 */
package com.melralor.attendance.templates.detail.ui.student

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralor.attendance.R
import com.melralor.attendance.databinding.AttendanceDetailFragmentViewBinding
import com.melralor.attendance.module.data.AttendanceDetailData
import com.melralor.attendance.module.data.AttendanceItem
import com.melralor.attendance.module.data.Location
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.attendance.templates.AttendanceDetailToUiContract
import com.melralor.attendance.templates.AttendanceDetailUiToTemplateContract
import com.melralor.core.helpers.LocationUpdatesService
import com.melralor.core.helpers.PermissionConstants
import com.melralor.core.helpers.PermissionService
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.Constants
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.showAsToast
import java.util.Date

/**
 * Student view of one subject's attendance: statistics and alert, sessions grouped as the backend
 * sends them, a footer, and the current session (running now or starting within upcomingAt
 * minutes) with a check-in button. Check-in asks attendance/checkInfo first and then sends
 * attendance/checkIn with the scanned QR text (isAllowedQR) or the device location
 * (isAllowedLocation); the detail is reloaded afterwards.
 */
class AttendanceDetailFragment : MooFragment(), AttendanceDetailToUiContract, QrScanCommunication,
    MoreDetailCommunication, SubjectPickerCommunication {

    private lateinit var binding: AttendanceDetailFragmentViewBinding
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var adapter: AttendanceDetailAdapter
    private var subjectContext: SubjectContext? = null
    private var getSubjectEvent: MooEvent? = null
    /**
     * Minutes ahead that a session may start and still count as current. A missing or non-numeric
     * upcomingAt argument gives 0.
     */
    private var mUpcomingAt = 0
    private var detail: AttendanceDetailData? = null
    private var currentSession: SessionItem? = null
    /**
     * This field and pendingLocation are written by startCheckIn and read by the check-info
     * observer, so the QR text or location carries across the two requests.
     */
    private var pendingQrCode: String? = null
    private var pendingLocation: Location? = null
    /**
     * True only from requestLocation until the first location broadcast or onDestroyView;
     * broadcasts that arrive while it is false are ignored.
     */
    private var waitingForLocation = false

    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without a locationData extra is ignored.
            val fix: android.location.Location = intent.getParcelableExtra("locationData") ?: return
            if (waitingForLocation) {
                waitingForLocation = false
                // The service is stopped as soon as one fix is taken, so each check-in uses a
                // single fix.
                requireContext().stopService(Intent(context, LocationUpdatesService::class.java))
                startCheckIn(null, Location(fix.latitude, fix.longitude))
            }
        }
    }

    private val permissionCallback = object : PermissionService.Callback {
        override fun onRefuse(refusePermissions: ArrayList<String>) {
            getString("enableLocation").showAsToast()
        }

        // Runs after every permission outcome. Location is requested only if fine location is
        // granted at that point, so a refusal ends with the toast.
        override fun onFinally() {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AttendanceDetailFragmentViewBinding.inflate(inflater, container, false)
        arguments?.let {
            // Missing arguments or arguments of the wrong type give null here instead of throwing.
            subjectContext = it.getSerializable("subjectContext") as? SubjectContext
            getSubjectEvent = it.getSerializable("getSubject") as? MooEvent
            mUpcomingAt = (it.getSerializable("upcomingAt") as? String)?.toIntOrNull() ?: 0
        }
        // Scoped to the activity, so results requested by other screens of the activity reach
        // these observers too; showDetail filters them by subject token.
        viewModel = ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a subject, nothing is set up: no adapter, no observers and no first load.
        val subject = subjectContext ?: return
        binding.more.setChangeSubject(subject, this, getSubjectEvent, templateId,
            templateController.moduleController.moduleId, this)
        binding.listStateLayout.setViewResources(viewResources)
        binding.listStateLayout.swipeRefreshLayout = binding.swipeRefreshLayout
        adapter = AttendanceDetailAdapter(requireContext(), null, this, listOf())
        binding.attendaceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.attendaceRecyclerView.adapter = adapter
        theme.getStyle("footerLabel")?.let { binding.footerTxt.setStyle(it) }
        val session = binding.currentSessionLayout
        session.currentSessionTitle.text = getString("currentSession") + ":"
        session.attendanceButton.text = getString("checkIn")
        theme.getStyle("currentSessionTitle")?.let { session.currentSessionTitle.setStyle(it) }
        theme.getStyle("currentSessionDate")?.let { session.currentSessionDate.setStyle(it) }
        theme.getStyle("currentSessionSubtitle")?.let { session.currentSessionTime.setStyle(it) }
        theme.getStyle("sessionActionButton")?.let { session.attendanceButton.setStyle(it) }
        session.attendanceButton.setOnClickListener { onCheckInClick() }
        // Stays hidden until showDetail finds a current session.
        session.root.visibility = View.GONE

        // Pull-to-refresh forces an update; the first load at the end of this method does not.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.listStateLayout.setState(ListState.REFRESHING)
            load(true)
        }
        viewModel.observeAttendanceDetail().observe(viewLifecycleOwner, Observer { showDetail(it) })
        viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer { setLastUpdate(it) })
        viewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            binding.listStateLayout.setState(ListState.ERROR, exception = it)
        })
        viewModel.observeDetailRetry().observe(viewLifecycleOwner, Observer {
            binding.listStateLayout.setState(ListState.RETRY)
        })
        // Second step of check-in. A result that disallows check-in, or that arrives with no
        // current session, ends with an error toast. Otherwise the check-in is sent with the
        // pending QR text and location.
        viewModel.observeAttendanceCheckInfo().observe(viewLifecycleOwner, Observer {
            val session = currentSession
            if (!it.isAllowed || session == null) {
                getString("statusErrorMessage").showAsToast()
            } else {
                viewModel.attendanceCheckIn(true, subjectContext!!.token, session.sessionId, pendingLocation, pendingQrCode)
            }
        })
        viewModel.observeCheckInfoError().observe(viewLifecycleOwner, Observer { checkInFailed(it) })
        // On success it shows the server's message, or a fallback text, and then forces a reload
        // of the detail.
        viewModel.observeAttendanceCheckIn().observe(viewLifecycleOwner, Observer {
            (it.message ?: getString("successUpdateTitle")).showAsToast()
            load(true)
        })
        viewModel.observeCheckInError().observe(viewLifecycleOwner, Observer { checkInFailed(it) })

        binding.listStateLayout.setState(ListState.FETCHING)
        load(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The receiver is registered with the local broadcast manager, so only in-process
        // broadcasts matching Constants.LOCATION_FILTER reach it. It is unregistered in
        // onDestroyView.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(locationReceiver, IntentFilter(Constants.LOCATION_FILTER))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(locationReceiver)
        // A location request still pending when the view goes away is abandoned and its service
        // stopped.
        if (waitingForLocation) {
            waitingForLocation = false
            requireContext().stopService(Intent(context, LocationUpdatesService::class.java))
        }
    }

    private fun load(forceUpdate: Boolean) {
        // Without a subject, no request is made.
        subjectContext?.let { viewModel.getAttendanceDetail(forceUpdate, it.token) }
    }

    /**
     * Ignores a result for another subject (the view model is shared with the professor screens).
     */
    private fun showDetail(data: AttendanceDetailData) {
        // For example, a late result for the previous subject after a subject change is dropped
        // here.
        if (data.subjectContext.token != subjectContext?.token) return
        detail = data
        currentSession = getCurrentSessionInfo(data.attendanceList)
        val list = mutableListOf<Any>()
        // Statistics go first as a row of their own, but only when they have entries or an alert
        // exists; statistics with an empty list and no alert are left out. The attendance items
        // follow in the order received.
        data.statistics?.let { if (it.list.isNotEmpty() || data.attendanceAlert != null) list.add(it) }
        list.addAll(data.attendanceList)
        adapter.setAttendanceList(list, data.attendanceAlert, currentSession, data.isCheckInAllowed)
        adapter.notifyDataSetChanged()
        showCurrentSession(currentSession, data.isCheckInAllowed)
        if (data.footerText.isNullOrBlank()) {
            binding.footerTxt.visibility = View.GONE
        } else {
            binding.footerTxt.text = data.footerText
            binding.footerTxt.visibility = View.VISIBLE
        }
    }

    private fun showCurrentSession(session: SessionItem?, isCheckInAllowed: Boolean) {
        val layout = binding.currentSessionLayout
        // With no current session, the whole card is hidden.
        if (session == null) {
            layout.root.visibility = View.GONE
            return
        }
        layout.root.visibility = View.VISIBLE
        // Shows the session's start as day/month/year.
        layout.currentSessionDate.text = getDateToString(getDate(session.startDate), "dd/MM/yyyy")
        layout.currentSessionTime.text = session.subtitle
        layout.currentSessionTime.visibility = if (session.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Already checked in: the card stays, the button goes.
        layout.attendanceButton.visibility =
            if (isCheckInAllowed && session.checkInStatus != true) View.VISIBLE else View.GONE
    }

    /**
     * Today's session that is running now or starts within the next mUpcomingAt minutes.
     */
    private fun getCurrentSessionInfo(attendanceList: List<AttendanceItem>): SessionItem? {
        val now = Date().time
        // mUpcomingAt minutes converted to milliseconds; for example, 15 adds 900000.
        val upcoming = now + mUpcomingAt * 60000L
        // The first matching session in list order is returned, even if a later one also
        // qualifies.
        attendanceList.forEach { item ->
            item.sessions.forEach { session ->
                val start = getDate(session.startDate)?.time
                val end = getDate(session.endDate)?.time
                // Sessions whose start or end cannot be parsed are skipped.
                if (start != null && end != null) {
                    if (start <= now && now < end) return session
                    // Example with mUpcomingAt = 15 and now at 10:00: a session from 10:10 to
                    // 11:00 is returned because it starts by 10:15 and has not ended. A session
                    // starting at 10:20 is not returned.
                    if (start <= upcoming && now < end) return session
                }
            }
        }
        return null
    }

    private fun onCheckInClick() {
        // Nothing happens until a detail has arrived.
        val data = detail ?: return
        // QR takes precedence over location. When neither is allowed, check-in starts straight
        // away with neither QR text nor location.
        when {
            data.isAllowedQR == true ->
                (templateController as AttendanceDetailUiToTemplateContract).onCheckinButtonClick(this)
            data.isAllowedLocation == true -> {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                    requestLocation()
                } else {
                    // The outcome comes back through onRequestPermissionsResult to
                    // permissionCallback.
                    PermissionService(requireActivity(), this)
                        .request(arrayOf(PermissionConstants().PERMISSIONS[9]), permissionCallback)
                }
            }
            else -> startCheckIn(null, null)
        }
    }

    private fun requestLocation() {
        // Set before the service starts, so the first fix it broadcasts is accepted.
        waitingForLocation = true
        requireContext().startService(Intent(context, LocationUpdatesService::class.java))
    }

    private fun startCheckIn(qrCode: String?, location: Location?) {
        val subject = subjectContext ?: return
        // Both a subject and a current session are needed; otherwise nothing is sent and the
        // pending values keep their previous contents.
        val session = currentSession ?: return
        pendingQrCode = qrCode
        pendingLocation = location
        // Sends the current time in whole seconds since the epoch; for example, 12345678 ms gives
        // "12345".
        viewModel.getAttendanceCheckInfo(true, subject.token, session.sessionId, (System.currentTimeMillis() / 1000).toString())
    }

    /**
     * The server's message if there is one, else a generic text.
     */
    private fun checkInFailed(error: Exception?) {
        (error?.message ?: getString("unableToUpdateTitle")).showAsToast()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionService.handler(permissionCallback, grantResults, permissions)
    }

    /**
     * The scanner stays on screen until a code arrives; then it is closed and the code is sent.
     */
    override fun onQrSuccess(hashMap: HashMap<String, HashMap<String, Any>>) {
        // The url entry is preferred over displayValue, and each is read from its inner map under
        // the same key.
        val text = (hashMap["url"]?.get("url") ?: hashMap["displayValue"]?.get("displayValue"))?.toString()
        // The scanner is closed even when no usable text came back, in which case no check-in
        // starts.
        Navigator.popSingleFragment()
        if (!text.isNullOrBlank()) startCheckIn(text, null)
    }

    override fun onQrFailure(msg: String) {
        msg.showAsToast()
    }

    override fun openExternalBrowser(url: String?) {
        (templateController as AttendanceDetailToUiContract).openExternalBrowser(url)
    }

    override fun onMoreDetailClick() {
        // A new popup is built on every tap and anchored under the more_info view; each of its
        // options dismisses it.
        val popupWindow = PopupWindow(context)
        val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.attendance_detail_more_info_pop_up, null)
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popupView
        val changeSubject = popupView.findViewById<MooText>(R.id.change_subject)
        val goToSubject = popupView.findViewById<MooText>(R.id.go_to_subject)
        theme.getStyle("optionsListTitle")?.let { changeSubject.setStyle(it); goToSubject.setStyle(it) }
        theme.getStyle("lineSeparator_grey")?.let { popupView.findViewById<MooShape>(R.id.line1).setStyle(it) }
        changeSubject.text = getString("changeSubject")
        goToSubject.text = getString("goToSubject")
        changeSubject.setOnClickListener {
            binding.subjectPickerAttendanceLayout.visibility = View.VISIBLE
            binding.subjectPickerAttendanceLayout.setUpSubjectPickerView(getSubjectEvent, viewResources.theme, this)
            popupWindow.dismiss()
        }
        goToSubject.setOnClickListener {
            subjectContext?.let { (templateController as AttendanceDetailUiToTemplateContract).onClickGoToSubject(it) }
            popupWindow.dismiss()
        }
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popupWindow.showAsDropDown(binding.more.rootView.findViewById(R.id.more_info), 0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 110 with RESULT_OK carries a picked subject back, which is handled like a
        // tap in the inline picker.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("subjectContext") as? SubjectContext)?.let { onSubjectClick(it) }
        }
    }

    override fun subjectPickerClickOutside() {
        binding.subjectPickerAttendanceLayout.visibility = View.GONE
    }

    override fun onSubjectClick(subjectContext: SubjectContext) {
        binding.subjectPickerAttendanceLayout.visibility = View.GONE
        this.subjectContext = subjectContext
        // Stored back into the arguments, so onCreateView reads the new subject if the view is
        // rebuilt.
        arguments?.putSerializable("subjectContext", subjectContext)
        binding.more.setSubjectContext(subjectContext, templateController.moduleController.moduleId, templateId)
        // A non-forced load for the new subject. Late results for the old subject are dropped by
        // showDetail because their token differs.
        binding.listStateLayout.setState(ListState.FETCHING)
        load(false)
    }
}
