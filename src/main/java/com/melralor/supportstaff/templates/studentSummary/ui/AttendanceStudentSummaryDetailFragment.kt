/*
 * Shows one student's attendance for one subject: a header with the student's name, email, photo,
 * percentage and status colour, and a list whose first row is a statistics block followed by the
 * attendance entries. onCreateView reads the arguments, binds the views and fills the header.
 * onViewCreated then wires the adapter, pull-to-refresh and the view-model observers, and issues
 * the first fetch. The view model is scoped to the activity, so the same instance is shared with
 * anything else in that activity that asks for it. Picking another subject, from the popup picker
 * or an activity result, clears the list, rewrites the arguments and fetches again with the stored
 * support token.
 */
package com.melralor.supportstaff.templates.studentSummary.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.android.AttendanceViewModel
import com.melralor.supportstaff.module.data.AttendanceAlert
import com.melralor.supportstaff.module.data.AttendanceByStudentInfoData
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.templates.AttendanceStudentSummaryDetailTemplate
import com.melralor.supportstaff.templates.AttendanceStudentSummaryDetailToUiContract

import java.sql.Timestamp

class AttendanceStudentSummaryDetailFragment : MooFragment(), MoreDetailCommunication,
        SubjectPickerCommunication,
        AttendanceStudentSummaryDetailToUiContract {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterStudentSummary: AttendanceStudentSummaryDetailAdapter
    /**
     * Mixed rows: the statistics object at index 0, then each entry of the response list. The
     * adapter receives this same list on every update.
     */
    private var attendancelist = listOf<Any>()
    /**
     * Kept so that onResume can show the last update time again without a new fetch. It stays null
     * until the first timestamp arrives.
     */
    private var lastUpdateDetail: Timestamp? = null
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var listStateLayout: ListStateLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    private var subjectContext: SubjectContext? = null
    private lateinit var viewModel: AttendanceViewModel
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private var getSubjectEvent: MooEvent? = null
    private var alerts: AttendanceAlert? = null
    /**
     * Stays empty when no student argument is given, and fetches are still sent with the empty
     * value.
     */
    private  var studentToken: String = ""
    private var student: Student? = null
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var studentImage: MooImage
    private lateinit var studentName: MooText
    private lateinit var studentEmail: MooText
    private lateinit var attendancePercentage: MooText
    private lateinit var statusColor : MooShape

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = activity!!
        // This private store holds the "supportToken" sent with every fetch and the "type" value
        // used for the header menu.
        sharedPreference = context.getSharedPreferences("STAFF_DATA", Context.MODE_PRIVATE)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.staff_attendance_student_summary_fragment_view, container, false)
        arguments?.let {
            when {
                // Each key is optional. A present value of the wrong type throws
                // ClassCastException at this cast.
                it.containsKey("subjectContext") -> subjectContext = it.get("subjectContext") as SubjectContext

            }
            when {
                it.containsKey("studentData") -> student = it.get("studentData") as Student
            }

            when {
                it.containsKey("getSubject") -> getSubjectEvent = it.getSerializable("getSubject") as MooEvent
            }

        }
        val context = activity!!
        // Using the activity as the scope means the observers below see whatever this shared view
        // model emits, including results of requests made elsewhere in the activity.
        viewModel = ViewModelProviders.of(context).get(AttendanceViewModel::class.java)
        student?.let {
            studentToken = it.studentToken
        }
        // Must run before displayStudentData, which writes into the views bound here.
        findViews(view)
        displayStudentData()
        return view
    }

    private fun findViews(view: View) {
        moreDataLayout = view.findViewById(R.id.more)
        recyclerView = view.findViewById(R.id.attendace_recycler_view)
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)
        listStateLayout = view.findViewById(R.id.list_state_layout)
        // Called before applyTheme and before any state is set on the layout.
        listStateLayout.setViewResources(viewResources)
        subjectPickerLayout = view.findViewById(R.id.subject_picker_attendance_layout)
        studentImage = view.findViewById(R.id.student_image)
        studentName = view.findViewById(R.id.student_name)
        studentEmail = view.findViewById(R.id.student_email)
        attendancePercentage = view.findViewById(R.id.attendancePercentage)
        statusColor= view.findViewById(R.id.status_color)
        // Relies on every themed view above already being bound.
        applyTheme()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listStateLayout.swipeRefreshLayout = swipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subjectContext!! throws if the "subjectContext" argument was missing, so this fragment
        // needs that argument.
        moreDataLayout.setChangeSubject(subjectContext!!, this, getSubjectEvent, templateId, templateController.moduleController.moduleId, this )
        // Built with the current list, which is empty at first, and with null alerts until the
        // first response arrives.
        adapterStudentSummary = AttendanceStudentSummaryDetailAdapter(context!!, alerts, this, attendancelist)
        moreDataLayout.hideMoreInfoLayout()
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapterStudentSummary
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only enabled while the list is scrolled to the top
                val topRowVerticalPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // For example, a first child whose top is -12 disables refresh, and a top of 0
                // enables it. An empty list counts as being at the top.
                swipeRefresh.isEnabled = topRowVerticalPosition >= 0
            }
        })
        swipeRefresh.setOnRefreshListener {
            listStateLayout.setState(ListState.REFRESHING)
            // A missing token falls back to "", so the let still runs and the request is sent with
            // an empty token.
            val token = sharedPreference.getString("supportToken", "")
            token?.let {
                // true marks this as a pull-to-refresh request. The first load and subject changes
                // pass false instead.
                viewModel.getAttendanceByStudentInfo(true, subjectContext!!.token, studentToken, it)
            }
        }

        viewModel.observeAttendanceByStudentInfo().observe(viewLifecycleOwner, Observer<AttendanceByStudentInfoData> { attendersInfo ->
            run {
                // Each response replaces the whole list, so the adapter is rebound in full rather
                // than by diff.
                attendancelist = getAttendanceList(attendersInfo)
                alerts  = attendersInfo.alert
                adapterStudentSummary.setAttendanceList(attendancelist,alerts)
                adapterStudentSummary.notifyDataSetChanged()

            }
        })
        viewModel.observeLastUpdateByStudentInfo().observe(viewLifecycleOwner, Observer<Timestamp> { lastUpdate ->
            lastUpdateDetail = lastUpdate
            // Shows the new time at once as well as caching it for onResume.
            setLastUpdate(lastUpdate)
        })

        viewModel.observeByStudentInfoError().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.ERROR, exception = it)
        })

        viewModel.observeByStudentInfoRefreshing().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.REFRESHING)
        })

        viewModel.observeByStudentInfoRetry().observe(viewLifecycleOwner, Observer {
            listStateLayout.setState(ListState.RETRY)
        })

        // FETCHING is set before the request so the loading state shows until one of the observers
        // above changes it.
        listStateLayout.setState(ListState.FETCHING)
        val token = sharedPreference.getString("supportToken", "")
        token?.let { viewModel.getAttendanceByStudentInfo(false, subjectContext!!.token, studentToken, it) }
    }
    private fun displayStudentData() {
        student?.let {
            studentName.text = it.name
            it.email?.let { email ->
                studentEmail.text = email
            }
            it.image?.let { image ->
                studentImage.fromUrl(image, viewResources.getImage("defaultprofile"))
            }
            it.attendance?.let { total ->
                total.value?.let { value ->
                    attendancePercentage.text = value
                }
                total.color?.let { color ->
                    try {
                        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB".
                        // Anything else throws, the error is logged, and the shape keeps its
                        // previous background.
                        statusColor.setBackgroundColor(Color.parseColor(color))
                    } catch (e: IllegalArgumentException) {
                        MooLog.d("ByStudent", "Illegal Argument : $e")
                    }
                }
            }


        }
    }
    /**
     * Puts the statistics first and then each list item in order. For example, three entries give
     * four rows, and an empty list still gives one row.
     */
    private fun getAttendanceList(attendersInfo: AttendanceByStudentInfoData): MutableList<Any> {
        val partialAttendance  = mutableListOf<Any>()
        partialAttendance.add(attendersInfo.statistics)
        for(item in attendersInfo.list){
            partialAttendance.add(item)
        }
        return partialAttendance
    }
    override fun onResume() {
        super.onResume()
        // Passes null before any update has arrived.
        setLastUpdate(lastUpdateDetail)
        // Falls back to "", so setTitleHeaderMenu receives an empty type when none is stored.
        val signInType = sharedPreference.getString("type", "")
        signInType?.let {
            setTitleHeaderMenu(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK is handled. The "subjectContext" extra must really
        // be a SubjectContext, and anything else is ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val subject = data?.getSerializableExtra("subjectContext")
            if (subject is SubjectContext) {
                sendDialogSubjectData(subject)
            }
        }
    }

    private fun applyTheme() {
        viewResources.theme.run {
            getStyle("itemTitle")?.run {
                studentName.setStyle(this)
            }
            getStyle("photo")?.run {
                studentImage.setStyle(this)
            }
            getStyle("itemEmail")?.run {
                studentEmail.setStyle(this)
            }
            getStyle("gradeValue")?.run {
                attendancePercentage.setStyle(this)
            }
        }
    }


    /**
     * Builds and shows a dropdown under the "more_info" view with two options. "Change subject"
     * reveals the subject picker, which later calls back onSubjectClick. "Go to subject" only
     * closes the popup. The returned window is not kept by the caller.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popUp = PopupWindow(context)
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.staff_attendance_detail_more_info_pop_up, null)
        // A focusable PopupWindow takes input focus, so touches outside it or the back key close
        // it.
        popUp.setFocusable(true)
        popUp.width = WindowManager.LayoutParams.WRAP_CONTENT
        popUp.height = WindowManager.LayoutParams.WRAP_CONTENT
        popUp.contentView = layout
        popUp.isClippingEnabled = true
        val changeSubjectTitle = layout.findViewById<MooText>(R.id.change_subject)
        val separator = layout.findViewById<MooShape>(R.id.line1)
        val goToSubjectTitle = layout.findViewById<MooText>(R.id.go_to_subject)
        theme.getStyle("optionsListTitle")?.let {
            changeSubjectTitle.setStyle(it)
            goToSubjectTitle.setStyle(it)
        }
        theme.getStyle("lineSeparator_grey")?.let {
            separator.setStyle(it)
        }

        changeSubjectTitle.setOnClickListener {
            subjectPickerLayout.visibility = View.VISIBLE
            // Passing this registers the fragment as the picker's callback for onSubjectClick and
            // subjectPickerClickOutside.
            subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, viewResources.theme, this)
            popUp.dismiss()
        }

        goToSubjectTitle.setOnClickListener {
            popUp.dismiss()
        }

        changeSubjectTitle.text = getString("attendance_detail_changeSubject")
        goToSubjectTitle.text = getString("attendance_detail_goToSubject")

        popUp.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popUp.elevation = 8f
        // The anchor is looked up from the more-detail layout's root view, and the popup opens
        // directly below it with no offset.
        val anchorLayout = moreDataLayout.rootView.findViewById<View>(R.id.more_info)
        popUp.showAsDropDown(anchorLayout, 0, 0)
        return popUp
    }

    /**
     * The order matters: update the field, store the new subject in the arguments, clear the rows,
     * update the more-detail header, show FETCHING, then request. Storing it in the arguments
     * means that when the fragment is recreated, onCreateView reads the new subject and not the
     * old one.
     */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        this.subjectContext = subjectContext

        arguments?.let {
            it.remove("subjectContext")
        }
        arguments?.let {
            it.putSerializable("subjectContext", subjectContext)
        }
        // Clearing first keeps the old subject's rows from showing while the new fetch runs. The
        // previous alerts are passed through unchanged until the next response.
        attendancelist = listOf()
        adapterStudentSummary.setAttendanceList(attendancelist,alerts)
        adapterStudentSummary.notifyDataSetChanged()
        moreDataLayout.setSubjectContext(
                subjectContext,
                templateController.moduleController.moduleId,
                templateId
        )
        listStateLayout.setState(ListState.FETCHING)
        val token = sharedPreference.getString("supportToken", "")
        // Uses the new subject's token directly rather than the field, with false marking this as
        // a normal load.
        token?.let { viewModel.getAttendanceByStudentInfo(false, subjectContext.token, studentToken, it) }
    }

    override fun onMoreDetailClick() {
        // Opens a new popup on every click and drops the reference to it.
        moreInfoPopUp()
    }

    override fun subjectPickerClickOutside() {
        // Hides the picker without changing the subject.
        subjectPickerLayout.visibility = View.GONE
    }

    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        // Hides the picker before the reload starts.
        sendDialogSubjectData(subjectContext)

    }

    /**
     * Casts the template controller, which throws ClassCastException if it is not an
     * AttendanceStudentSummaryDetailTemplate.
     */
    override fun onMoreInfoClick(url: String) {
        (templateController as AttendanceStudentSummaryDetailTemplate).openExternalBrowser(url)
    }

}
