/*
 * Binds an activity-scoped AttendanceViewModel to the screen: onViewCreated subscribes to the
 * detail, its error and its last-update time, then loads once without forcing, while a refresh or
 * a finished check-in reloads with forceUpdate true. Each delivered detail passes through show,
 * which rebuilds the adapter list, recomputes currentSession and toggles the session card.
 * Check-in is a chain of view-model calls: startCheckIn sets checkingIn and requests the check
 * info, whose answer sends the check-in request, whose answer clears the flag and reloads; an
 * error at either step clears it through checkInFailed. Every request reads the support token from
 * the STAFF_DATA preferences, falling back to an empty string.
 */
package com.melralor.supportstaff.templates.detail.android.student

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.Navigator
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.core.utils.showAsToast
import com.melralor.supportstaff.module.data.SessionItem
import java.util.Date
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.ListState
import com.melralor.supportstaff.databinding.StaffAttendanceDetailFragmentViewBinding
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.AttendanceDetailData
import com.melralor.supportstaff.templates.AttendanceDetailToUiContract
import com.melralor.supportstaff.templates.AttendanceDetailUiToTemplateContract

/**
 * Student view of a subject's attendance for the chosen person: statistics donut, alert and the
 * grouped sessions (`staff/attendance/subject` with the person's supportToken), and the current
 * session (running now or starting within upcomingAt minutes) with a check-in button: with
 * isAllowedQR it opens the QR scanner first; then `staff/attendance/checkInfo` and, when allowed,
 * `staff/attendance/checkIn`; the detail is reloaded afterwards.
 */
class AttendanceDetailFragment : MooFragment(), AttendanceDetailToUiContract, QrScanCommunication {

    private lateinit var binding: StaffAttendanceDetailFragmentViewBinding
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var adapter: AttendanceDetailAdapter
    /**
     * Null when the "subjectContext" argument is missing or of another type; then nothing loads
     * and no check-in starts.
     */
    private var subjectContext: SubjectContext? = null
    /**
     * Look-ahead window in minutes; a missing or non-numeric "upcomingAt" argument gives 0, so
     * only sessions already running count.
     */
    private var mUpcomingAt = 0
    /**
     * Last detail passed to show; null until the first one arrives, which makes the check-in
     * button do nothing.
     */
    private var detail: AttendanceDetailData? = null
    private var currentSession: SessionItem? = null
    /** A check-in this screen started and has no answer for yet (the view model keeps its last answers). */
    private var checkingIn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StaffAttendanceDetailFragmentViewBinding.inflate(inflater, container, false)
        subjectContext = arguments?.getSerializable("subjectContext") as? SubjectContext
        mUpcomingAt = (arguments?.getSerializable("upcomingAt") as? String)?.toIntOrNull() ?: 0
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so each LiveData here re-delivers its last value on every new
        // subscription; checkingIn filters those replays out of the check-in answers.
        viewModel = ViewModelProviders.of(requireActivity()).get(AttendanceViewModel::class.java)
        adapter = AttendanceDetailAdapter(requireContext(), null, this, listOf())
        binding.attendaceRecyclerView.adapter = adapter
        binding.listStateLayout.swipeRefreshLayout = binding.swipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener { load(true) }
        viewModel.observeAttendanceDetail().observe(viewLifecycleOwner, Observer { show(it) })
        viewModel.observeDetailError().observe(viewLifecycleOwner, Observer {
            binding.listStateLayout.setState(ListState.ERROR, exception = it)
        })
        viewModel.observeLastUpdateDetail().observe(viewLifecycleOwner, Observer { setLastUpdate(it) })
        val session = binding.currentSessionLayout
        session.currentSessionTitle.text = getString("currentSession") + ":"
        session.attendanceButton.text = getString("checkIn")
        theme.getStyle("sessionActionButton")?.let { session.attendanceButton.setStyle(it) }
        session.attendanceButton.setOnClickListener { onCheckInClick() }
        session.root.visibility = View.GONE
        viewModel.observeAttendanceCheckInfo().observe(viewLifecycleOwner, Observer {
            val current = currentSession
            // Replayed or stale answers are ignored; a denied check or a missing current session
            // ends the attempt, otherwise the check-in request follows.
            if (!checkingIn) return@Observer
            if (!it.isAllowed || current == null) checkInFailed(getString("statusErrorMessage"))
            else subjectContext?.let { s -> viewModel.attendanceCheckIn(true, s.token, current.sessionId, null, supportToken()) }
        })
        viewModel.observeCheckInfoError().observe(viewLifecycleOwner, Observer { checkInFailed(getString("unableToUpdateTitle")) })
        viewModel.observeAttendanceCheckIn().observe(viewLifecycleOwner, Observer {
            if (!checkingIn) return@Observer
            checkingIn = false
            (it.message ?: getString("checkIn")).showAsToast()
            // Reloads with forceUpdate true so the card's check-in status, and with it the button,
            // reflects the new state.
            load(true)
        })
        viewModel.observeCheckInError().observe(viewLifecycleOwner, Observer { checkInFailed(getString("unableToUpdateTitle")) })
        // Set before the first load so the list shows progress until show or the error observer
        // replaces the state.
        binding.listStateLayout.setState(ListState.FETCHING)
        load(false)
    }

    private fun supportToken() = requireActivity().getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
        .getString("supportToken", "") ?: ""

    private fun load(forceUpdate: Boolean) {
        val supportToken = supportToken()
        subjectContext?.let { viewModel.getAttendanceDetail(forceUpdate, it.token, supportToken) }
    }

    private fun show(data: AttendanceDetailData) {
        // The statistics item goes first, followed by every attendance group in payload order.
        val list: MutableList<Any> = mutableListOf(data.statistics)
        list.addAll(data.attendanceList)
        detail = data
        currentSession = getCurrentSessionInfo(data)
        adapter.setAttendanceList(list, data.attendanceAlert, currentSession)
        showCurrentSession(currentSession, data.isCheckInAllowed)
        adapter.notifyDataSetChanged()
        // EMPTY depends only on attendanceList, even though the statistics item is always in the
        // list.
        binding.listStateLayout.setState(if (data.attendanceList.isEmpty()) ListState.EMPTY else ListState.NONE)
    }

    private fun showCurrentSession(session: SessionItem?, isCheckInAllowed: Boolean) {
        val layout = binding.currentSessionLayout
        layout.root.visibility = if (session == null) View.GONE else View.VISIBLE
        if (session == null) return
        layout.currentSessionDate.text = getDateToString(getDate(session.startDate), "dd/MM/yyyy")
        layout.currentSessionTime.text = session.subtitle
        // Already checked in: the card stays, the button goes.
        layout.attendanceButton.visibility = if (isCheckInAllowed && session.checkInStatus != true) View.VISIBLE else View.GONE
    }

    /** The first session running now or starting within the next mUpcomingAt minutes. */
    private fun getCurrentSessionInfo(data: AttendanceDetailData): SessionItem? {
        val now = Date().time
        // Minutes to milliseconds: an upcomingAt of 15 puts upcoming 900000 ms past now.
        val upcoming = now + mUpcomingAt * 60000L
        return data.attendanceList.flatMap { it.sessions }.firstOrNull { session ->
            val start = getDate(session.startDate)?.time
            val end = getDate(session.endDate)?.time
            // A session with an unparseable start or end never matches. With upcomingAt 15, one
            // starting in 10 minutes matches, one starting in 20 does not, and one already ended
            // never does.
            start != null && end != null && ((start <= now && now < end) || (start <= upcoming && now < end))
        }
    }

    private fun onCheckInClick() {
        val data = detail ?: return
        // With QR on, the template controller gets this fragment as the QrScanCommunication and
        // check-in waits for onQrSuccess; the cast requires the controller to implement
        // AttendanceDetailUiToTemplateContract.
        if (data.isAllowedQR == true) (templateController as AttendanceDetailUiToTemplateContract).onCheckinButtonClick(this)
        else startCheckIn()
    }

    private fun checkInFailed(message: String) {
        // Errors replayed to a fresh observer, or arriving with no attempt pending, are dropped
        // without a toast.
        if (!checkingIn) return
        checkingIn = false
        message.showAsToast()
    }

    private fun startCheckIn() {
        val subject = subjectContext ?: return
        val session = currentSession ?: return
        // Set before the request so that its answer passes the observers' guard.
        checkingIn = true
        // The timestamp is in whole seconds: 1234567890123 ms becomes "1234567890".
        viewModel.getAttendanceCheckInfo(true, subject.token, session.sessionId, (System.currentTimeMillis() / 1000).toString(), supportToken())
    }

    /** The scanner is closed once a code arrives; then the check-in goes on. */
    override fun onQrSuccess(hashMap: HashMap<String, HashMap<String, Any>>) {
        Navigator.popSingleFragment()
        startCheckIn()
    }

    override fun onQrFailure(msg: String) {
        // A scan failure only shows the message; checkingIn is untouched because no attempt has
        // started.
        msg.showAsToast()
    }

    /**
     * Passed to the template controller only if it implements AttendanceDetailToUiContract;
     * otherwise the URL is dropped.
     */
    override fun openExternalBrowser(url: String?) {
        (templateController as? AttendanceDetailToUiContract)?.openExternalBrowser(url)
    }

    /**
     * Does nothing without a subject context or a controller of the right contract.
     */
    fun onClickGoToSubject() {
        subjectContext?.let { (templateController as? AttendanceDetailUiToTemplateContract)?.onClickGoToSubject(it) }
    }
}
