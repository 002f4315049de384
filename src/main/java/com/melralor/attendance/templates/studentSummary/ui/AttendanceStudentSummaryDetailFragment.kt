/*
 * Shows one student's attendance for a subject: a header with name, email, photo, percentage and
 * status color, and a list of attendance rows below it. onCreateView reads the subject context,
 * student and subject event from the arguments and fills the header. onViewCreated then wires the
 * adapter, swipe refresh and view-model observers, and starts the first fetch. The activity-scoped
 * AttendanceViewModel publishes results keyed by subject token plus student token, and the
 * fragment drops any result with another key. A subject change, whether from the picker or from an
 * activity result with request code 110, goes through sendDialogSubjectData, which clears the list
 * and fetches again.
 */
package com.melralor.attendance.templates.studentSummary.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.attendance.R
import com.melralor.attendance.module.data.AttendanceAlert
import com.melralor.attendance.module.data.AttendanceByStudentInfoData
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.ui.AttendanceViewModel
import com.melralor.attendance.templates.StudentSummaryToUiContract
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import java.sql.Timestamp

/**
 * Acts as the callback target for the more-detail button, the subject picker and the
 * student-summary contract, so those layouts call back into this fragment.
 */
class AttendanceStudentSummaryDetailFragment : MooFragment(), MoreDetailCommunication,
    SubjectPickerCommunication, StudentSummaryToUiContract {

    companion object {
        private const val TAG = "AttendanceStudentSummaryDetailFragment"
    }

    /**
     * Passed both to moreDataLayout and to the subject picker when it is opened.
     */
    private var getSubjectEvent: MooEvent? = null
    /**
     * Read from the arguments and replaced on each subject change; onViewCreated and the refresh
     * listener dereference it with !!, so the arguments are expected to carry it.
     */
    private var subjectContext: SubjectContext? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Mixed rows for the adapter: an optional statistics object first, then attendance items, or a
     * single empty-string placeholder when there are no items.
     */
    private var attendancelist: List<Any> = ArrayList()
    private lateinit var adapterStudentSummary: AttendanceStudentSummaryDetailAdapter
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    /**
     * Kept so onResume can show the last timestamp again after the fragment returns to the
     * foreground.
     */
    private var lastUpdateDetail: Timestamp? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    internal lateinit var moreDataLayout: MoreDetailLayout
    /**
     * Stays empty unless a student argument is present; it is appended to the subject token to
     * build the key that responses must match.
     */
    private var studentToken: String = ""
    private var student: Student? = null
    /**
     * Null until the first matching response; the adapter receives it at construction and again on
     * each list update.
     */
    private var alerts: AttendanceAlert? = null

    private lateinit var studentImage : MooImage
    private lateinit var studentName : MooText
    private lateinit var studentEmail : MooText
    private lateinit var attendancePercentage : MooText
    private lateinit var statusColor : MooShape

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.attendance_student_summary_fragment_view, container, false)

        arguments?.let { bundle ->
            if (bundle.containsKey("subjectContext"))
                subjectContext = bundle["subjectContext"] as SubjectContext

            if (bundle.containsKey("studentData"))
                student = bundle["studentData"] as Student

            if (bundle.containsKey("getSubject"))
                getSubjectEvent = bundle.getSerializable("getSubject") as MooEvent
        }

        // Scoped to the activity, so this fragment shares one view model instance with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(activity!!).get(AttendanceViewModel::class.java)
        student?.let {
            studentToken = it.studentToken
        }

        // Must run before displayStudentData, which writes into the views that findViews assigns.
        findViews(view)
        displayStudentData()

        return view
    }

    private fun findViews(view: View) {
        moreDataLayout = view.findViewById(R.id.more)
        recyclerView = view.findViewById(R.id.attendace_recycler_view)
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)
        listStateLayout = view.findViewById(R.id.list_state_layout)
        listStateLayout.setViewResources(viewResources)
        subjectPickerLayout = view.findViewById(R.id.subject_picker_attendance_layout)
        studentImage = view.findViewById(R.id.student_image)
        studentName = view.findViewById(R.id.student_name)
        studentEmail = view.findViewById(R.id.student_email)
        attendancePercentage = view.findViewById(R.id.attendancePercentage)
        statusColor = view.findViewById(R.id.status_color)
        // Called last because it styles views that the lines above look up.
        applyTheme()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listStateLayout.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs subjectContext to be set already, which onCreateView does from the arguments.
        moreDataLayout.setChangeSubject(subjectContext!!,this, getSubjectEvent, templateId, templateController.moduleController.moduleId, this)
        adapterStudentSummary = AttendanceStudentSummaryDetailAdapter(context!!, alerts, this, attendancelist)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapterStudentSummary
        recyclerView.setHasFixedSize(true)

        // Pull-to-refresh is enabled only while the first child's top is at or below the list's
        // top edge. For example, a top of -40 after scrolling disables it, so a downward drag
        // scrolls the list instead of refreshing. An empty list counts as 0 and keeps refresh
        // enabled.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val topRowVerticalPosition =
                    if (rv.childCount == 0) 0 else rv.getChildAt(0).top
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
            }
        })

        swipeRefresh.setOnRefreshListener {
            listStateLayout.setState(ListState.REFRESHING)
            // Passes true, unlike the initial fetch and the subject-change fetch, which pass
            // false.
            viewModel.getAttendanceByStudentInfo(true, subjectContext!!.token, studentToken)
        }

        // Accepts only data whose key equals subject token plus student token. For subject "S1"
        // and student "T9" the key must be "S1T9", so responses for another subject or student are
        // skipped.
        viewModel.observeAttendanceByStudentInfo().observe(viewLifecycleOwner, Observer { data ->
            if(subjectContext != null && data.first == subjectContext!!.token + studentToken) {
                val attendance = data.second
                attendancelist = getAttendanceList(attendance)
                alerts = attendance.alert

                if (attendancelist.isEmpty()) {
                    listStateLayout.setState(ListState.EMPTY)
                    listStateLayout.showEmptyImage(true)
                } else {
                    adapterStudentSummary.setAttendanceList(attendancelist, alerts)
                    adapterStudentSummary.notifyDataSetChanged()
                }
            }
        })
        // Stored as well as shown, so onResume can apply it again.
        viewModel.observeLastUpdateByStudentInfo().observe(viewLifecycleOwner, Observer { timestamp ->
            lastUpdateDetail = timestamp
            setLastUpdate(timestamp)
        })
        viewModel.observeByStudentInfoError().observe(viewLifecycleOwner, Observer { json ->
            listStateLayout.setState(ListState.ERROR, exception = json)
        })
        viewModel.observeByStudentInfoRefreshing().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.REFRESHING)
        })
        viewModel.observeByStudentInfoRetry().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.RETRY)
        })

        // Shows the fetching state before the first request, which a matching observer update then
        // replaces.
        listStateLayout.setState(ListState.FETCHING)
        viewModel.getAttendanceByStudentInfo(false, subjectContext!!.token, studentToken)
    }

    /**
     * Fills the header from the student argument and does nothing when there is no student. A null
     * image falls back to the "defaultprofile" image. A color that Color.parseColor rejects is
     * only logged, and the status shape keeps its current background.
     */
    private fun displayStudentData() {
        student?.let {
            studentName.text = it.name
            it.email?.let { email ->
                studentEmail.text = email
            }
            it.image?.let {image->
                studentImage.fromUrl(image, viewResources.getImage("defaultprofile"))
            }?: run {
                studentImage.setImage(viewResources.getImage("defaultprofile"))
            }
            it.attendance?.let { attendance ->
                attendance.value?.let { value ->
                    attendancePercentage.text = value
                }
                attendance.color?.let { color ->
                    try {
                        statusColor.setBackgroundColor(Color.parseColor(color))
                    } catch (e: IllegalArgumentException) {
                        MooLog.d(TAG, "Illegal Argument : $e")
                    }
                }
            }
        }
    }

    /**
     * Statistics go first, and only when their own list is non-empty; all items follow in order.
     * For example, statistics with 2 entries and 3 items give [statistics, i1, i2, i3], while no
     * statistics and no items give [""].
     */
    private fun getAttendanceList(attendance: AttendanceByStudentInfoData): List<Any> {
        val attendanceList = ArrayList<Any>()
        if(attendance.statistics?.list?.isNotEmpty() == true){
            attendance.statistics?.let {attendanceList.add(it)}
        }
        attendance.list.forEach {
            attendanceList.add(it)
        }
        // Placeholder row when there are no attendance items
        if(attendance.list.isEmpty())
            attendanceList.add("")
        return attendanceList
    }

    override fun onResume() {
        super.onResume()
        // Before any timestamp has arrived this passes null.
        setLastUpdate(lastUpdateDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 110 with RESULT_OK; a missing extra or one that is not a
        // SubjectContext is ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val subjectData = data?.getSerializableExtra("subjectContext")
            val subjectContext: SubjectContext? = if (subjectData is SubjectContext) subjectData else null
            subjectContext?.let {
                sendDialogSubjectData(it)
            }
        }
    }

    /**
     * Each style is optional, and a view whose style is missing keeps its layout styling.
     */
    private fun applyTheme() {
        val theme = viewResources.theme

        theme.getStyle("itemTitle")?.let {
            studentName.setStyle(it)
        }

        theme.getStyle("photo")?.let {
            studentImage.setStyle(it)
        }

        theme.getStyle("itemEmail")?.let {
            studentEmail.setStyle(it)
        }

        theme.getStyle("gradeValue")?.let {
            attendancePercentage.setStyle(it)
        }
    }

    /**
     * Builds a focusable popup under the more_info view on each call, with the "go to subject"
     * option hidden. "Change subject" reveals the subject picker, which later reports back through
     * onSubjectClick or subjectPickerClickOutside.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popWindow = PopupWindow(context)
        val inflater = context!!.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = inflater.inflate(R.layout.attendance_detail_more_info_pop_up, null)
        popWindow.isFocusable = true
        popWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popWindow.contentView = customView
        popWindow.isClippingEnabled = true
        val changeSubject = customView.findViewById<MooText>(R.id.change_subject)
        val line1 = customView.findViewById<MooShape>(R.id.line1)
        val goToSubject = customView.findViewById<MooText>(R.id.go_to_subject)
        val optionTextStyle = theme.getStyle("optionsListTitle")
        optionTextStyle?.let {
            changeSubject.setStyle(it)
            goToSubject.setStyle(it)
        }
        val lineSeparatorStyle = theme.getStyle("lineSeparator_grey")
        lineSeparatorStyle?.let {
            line1.setStyle(it)
        }
        changeSubject.setOnClickListener {
            subjectPickerLayout.visibility = View.VISIBLE
            val theme: MooTheme = viewResources.theme
            subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, theme, this)
            popWindow.dismiss()
        }
        goToSubject.setOnClickListener {
            popWindow.dismiss()
        }
        changeSubject.text = getString("changeSubject")
        goToSubject.visibility = View.GONE
        // Gives the popup a white background instead of the default transparent one.
        popWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popWindow.elevation = 8f
        popWindow.showAsDropDown(
            moreDataLayout.rootView.findViewById(R.id.more_info),
            0,
            0
        )
        return popWindow
    }

    /**
     * Switches the screen to a new subject. It writes the context back into the arguments so that
     * a recreated view reads the new subject in onCreateView rather than the old one.
     */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        this.subjectContext = subjectContext

        arguments?.let {
            it.remove("subjectContext")
        }

        arguments?.let {
            it.putSerializable(
                "subjectContext",
                subjectContext
            )
        }

        // Clearing the rows first keeps the previous subject's data from showing while the new
        // fetch runs; alerts keep their previous value.
        attendancelist = ArrayList()
        adapterStudentSummary.setAttendanceList(attendancelist, alerts)
        adapterStudentSummary.notifyDataSetChanged()
        listStateLayout.setState(ListState.FETCHING)
        // The observer compares keys against the updated field, so late responses for the old
        // subject no longer match.
        viewModel.getAttendanceByStudentInfo(false, subjectContext.token, studentToken)
        moreDataLayout.setSubjectContext(subjectContext, templateController.moduleController.moduleId, templateId)
    }

    /**
     * Opens a new popup each time the more-detail control is clicked.
     */
    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    /**
     * Hides the picker before reloading for the chosen subject.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }

    /**
     * Forwards to the template controller, which must implement the same contract for this cast to
     * succeed.
     */
    override fun openExternalBrowser(url: String) {
        (templateController as StudentSummaryToUiContract).openExternalBrowser(url)
    }
}
