package com.melralor.supportstaff.templates.detail.android.professor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.viewpager.widget.ViewPager

import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString
import com.melralor.supportstaff.R
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.templates.AttendanceDetailUiToTemplateContract

/**
 * Fragment that holds data of the course session and
 * a list with the detail of the records of attendance
 * registered by the professor.
 */
class AttendanceDetailProfessorFragment : MooFragment(),
    MoreDetailCommunication,
    SubjectPickerCommunication {
    private lateinit var viewPager: ViewPager
    private lateinit var adapterViewPager: CategoryPagerAdapter

    private lateinit var bySessionTab: MooText
    private lateinit var byStudentTab: MooText

    private lateinit var bySessionHighlighter: MooShape
    private lateinit var byStudentHighlighter: MooShape
    private lateinit var tabSeparator: MooShape

    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout

    private var subjectContext: SubjectContext? = null
    private var getSubjectEvent: MooEvent? = null

    /** current session info */
    private var sessionItem: SessionItem? = null
    /**
     * These flags start false and are replaced, possibly with null, by showCurrentSessionInfo.
     * They are only read when forwarding the take-attendance click.
     */
    private var isAllowedLocation: Boolean? = false
    private var isAllowedQR: Boolean? = false

    private var upcomingAt: String? = null

    /** Current session layout elements */
    private lateinit var currentSessionLayout: View

    private lateinit var currentSessionTitle: MooText
    private lateinit var currentSessionDate: MooText
    private lateinit var currentSessionTime: MooText

    private lateinit var attendanceButton: MooText

    /** Numeric value of the "upcomingAt" argument */
    var mUpcomingAt: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.staff_fragment_attendance_detail_professor, container, false)

        arguments?.let {
            if (it.containsKey("subjectContext")) {
                // The key being present is not enough, because the cast also throws if the stored
                // value is null or of another type.
                subjectContext = it["subjectContext"] as SubjectContext
            }
            if (it.containsKey("getSubject")) {
                getSubjectEvent = it.getSerializable("getSubject") as MooEvent
            }
            if (it.containsKey("upcomingAt")) {
                upcomingAt = it["upcomingAt"] as String
            }
        }

        if (!upcomingAt.isNullOrEmpty()) {
            // A missing or empty argument keeps mUpcomingAt at 0. Otherwise the string must be a
            // plain integer, such as "15" giving 15, or toInt throws NumberFormatException.
            mUpcomingAt = upcomingAt!!.toInt()
        }

        initViews(view)
        applyTheme()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This requires the "subjectContext" argument to be present, because the non-null
        // assertion throws if neither the arguments nor a later picker selection set it.
        moreDataLayout.setChangeSubject(
            subjectContext!!,
            this,
            getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId,
            this
        )

        /** Set texts labels to the desired language */
        bySessionTab.text = getString("bySession")
        byStudentTab.text = getString("byStudent")

        // A colon is appended after the translated label.
        currentSessionTitle.text = "${getString("currentSession")}:"
        attendanceButton.text = getString("takeAttendance")

        attendanceButton.setOnClickListener {
            // The click does nothing until both a subject context exists and
            // showCurrentSessionInfo has stored a session.
            subjectContext?.let { context ->
                sessionItem?.let { sessionItem ->
                    (templateController as AttendanceDetailUiToTemplateContract)
                        .onTakeAttendanceButtonClick(
                            context,
                            sessionItem,
                            isAllowedLocation,
                            isAllowedQR,
                        )
                }
            }
        }

        adapterViewPager = CategoryPagerAdapter(childFragmentManager, viewResources, arguments, this)
        viewPager.adapter = adapterViewPager
        // Swipes go through onPageSelected, so the highlighters follow the page whether it changed
        // by swipe or by a tab click.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                MooLog.d(MooFragment::class.java.simpleName, "PageSelected: $position")
                tabPageSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                MooLog.d(MooFragment::class.java.simpleName, "PageScrollStateChanged: $state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                MooLog.d(MooFragment::class.java.simpleName, "PageScrollStateChanged: $position")
            }
        })

        bySessionTab.setOnClickListener {
            // Page 0 is the by-session tab and page 1 the by-student tab, matching the cases in
            // tabPageSelection.
            viewPager.currentItem = 0
        }

        byStudentTab.setOnClickListener {
            viewPager.currentItem = 1
        }
    }

    /**
     * Receives the subject chosen in the subject picker and
     * reloads the detail with it.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 110 with RESULT_OK is handled. A cancelled result, or an extra that is
        // missing or not a SubjectContext, yields null through the as? cast and changes nothing.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val subjectContext = data?.getSerializableExtra("subjectContext") as? SubjectContext

            subjectContext?.let { sendDialogSubjectData(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        /** Initialize tabs and show current tab active */
        tabPageSelection(viewPager.currentItem)
    }

    /**
     * Find and get views objects from fragment layout file.
     * @param view: created fragment view.
     */
    private fun initViews(view: View) {
        /** Tabs Elements */
        bySessionTab = view.findViewById(R.id.by_session_tab) as MooText
        bySessionHighlighter = view.findViewById(R.id.by_session_highlighter) as MooShape
        byStudentTab = view.findViewById(R.id.by_student_tab) as MooText
        byStudentHighlighter = view.findViewById(R.id.by_student_highlighter) as MooShape
        tabSeparator = view.findViewById(R.id.tab_separator) as MooShape

        /** Pager element that contains the records of attendance */
        viewPager = view.findViewById(R.id.category_viewpager) as ViewPager

        /** More info Elements */
        moreDataLayout = view.findViewById(R.id.more) as MoreDetailLayout
        subjectPickerLayout = view.findViewById(R.id.subject_picker_attendance_layout) as SubjectPickerLayout

        /** Current session layout Elements */
        currentSessionTitle = view.findViewById(R.id.current_session_title) as MooText
        currentSessionDate = view.findViewById(R.id.current_session_date) as MooText
        currentSessionTime = view.findViewById(R.id.current_session_time) as MooText

        attendanceButton = view.findViewById(R.id.attendance_button) as MooText

        currentSessionLayout = view.findViewById(R.id.current_session_layout)
    }

    /**
     * Set [status] to tab. If 0 active bySession tab,
     * if 1 active byStudent tab; other numbers change nothing.
     * @param status: number of the active tab.
     */
    fun tabPageSelection(status: Int) {
        // Only one highlighter is visible at a time. INVISIBLE rather than GONE keeps the tab row
        // from shifting.
        when (status) {
            0 -> {
                bySessionHighlighter.visibility = View.VISIBLE
                byStudentHighlighter.visibility = View.INVISIBLE
            }
            1 -> {
                bySessionHighlighter.visibility = View.INVISIBLE
                byStudentHighlighter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Apply style to pager element and to current session view.
     */
    private fun applyTheme() {
        val style = theme.getStyle(
            "attendance_detail_tabSeparator",
        )

        if (style != null) {
            tabSeparator.setStyle(style)
        }

        // One variable is reused for each lookup. A style key with no match leaves that view with
        // its layout defaults.
        var themeStyle = theme.getStyle(
            "attendance_detail_tabSelected",
        )
        if (themeStyle != null) {
            bySessionHighlighter.setStyle(themeStyle)
            byStudentHighlighter.setStyle(themeStyle)
        }

        themeStyle = theme.getStyle("attendance_detail_tabTitle")
        if (themeStyle != null) {
            bySessionTab.setStyle(themeStyle)
            byStudentTab.setStyle(themeStyle)
        }
        themeStyle = theme.getStyle("currentSessionTitle")
        if (themeStyle != null) {
            currentSessionTitle.setStyle(themeStyle)
        }

        themeStyle = theme.getStyle("currentSessionDate")
        if (themeStyle != null) {
            currentSessionDate.setStyle(themeStyle)
        }

        themeStyle = theme.getStyle("currentSessionSubtitle")
        if (themeStyle != null) {
            currentSessionTime.setStyle(themeStyle)
        }

        themeStyle = theme.getStyle("sessionActionButton")
        if (themeStyle != null) {
            attendanceButton.setStyle(themeStyle)
        }
    }

    /************************************************************************************************
     *                                         More Info                                            *
     ************************************************************************************************/

    /**
     * Creates a pop up with the options to change the subject
     * and to go to the subject.
     * @returns: a pop up.
     */
    private fun moreInfoPopUp(): PopupWindow {
        // A new popup is built on every more-detail click. Nothing keeps the returned instance.
        val popupWindow = PopupWindow(this.context)
        val popupView = (
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
            )
            .inflate(R.layout.staff_attendance_detail_more_info_pop_up, null)

        // Being focusable lets the popup take input and be dismissed with back.
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popupView
        popupWindow.isClippingEnabled = true

        val changeSubjectTitle = popupView.findViewById(R.id.change_subject) as MooText
        val separator = popupView.findViewById(R.id.line1) as MooShape
        val goToSubjectTitle = popupView.findViewById(R.id.go_to_subject) as MooText

        /** Apply style to text title view */
        var themeStyle = theme.getStyle("optionsListTitle")
        if (themeStyle != null) {
            changeSubjectTitle.setStyle(themeStyle)
            goToSubjectTitle.setStyle(themeStyle)
        }

        themeStyle = theme.getStyle("lineSeparator_grey")
        if (themeStyle != null) {
            separator.setStyle(themeStyle)
        }

        /** Set listener to [changeSubjectTitle] and
         * configure [subjectPickerLayout] visibility */
        changeSubjectTitle.setOnClickListener {
            // The picker stays visible until a subject is chosen or the user clicks outside it.
            // Both callbacks hide it again.
            subjectPickerLayout.visibility = View.VISIBLE
            val theme = viewResources.theme
            subjectPickerLayout.setUpSubjectPickerView(
                this.getSubjectEvent,
                theme,
                this,
            )
            popupWindow.dismiss()
        }

        /** Set listener to [goToSubjectTitle] and
         * ask the template controller to open the subject */
        goToSubjectTitle.setOnClickListener {
            // Without a subject context no navigation happens, but the popup is still dismissed.
            subjectContext?.let {
                (templateController as AttendanceDetailUiToTemplateContract).onClickGoToSubject(it)
            }
            popupWindow.dismiss()
        }

        /** Set texts labels to the desired language */
        changeSubjectTitle.text = getString("attendance_detail_changeSubject")
        goToSubjectTitle.text = getString("attendance_detail_goToSubject")

        popupWindow.setBackgroundDrawable(resources.getDrawable(R.color.white, null))
        popupWindow.elevation = 8f

        // The anchor is looked up from the root view, so R.id.more_info must exist somewhere in
        // the window's hierarchy, not just inside moreDataLayout.
        popupWindow.showAsDropDown(moreDataLayout.rootView.findViewById(R.id.more_info), 0, 0)
        return popupWindow
    }

    /************************************************************************************************
     *                                         Communications                                       *
     ************************************************************************************************/

    /**
     * Stores the selected subject context and rebuilds the pager
     * so its fragments receive it.
     * @param coordinatorSubjectContext: selected subject context.
     */
    private fun sendDialogSubjectData(coordinatorSubjectContext: SubjectContext) {
        subjectContext = coordinatorSubjectContext

        /** Construct new arguments bundle and ViewPager adapter to send data to the fragments */
        arguments?.remove("subjectContext")
        arguments?.putSerializable("subjectContext", coordinatorSubjectContext)

        // A fresh adapter on the pager rebuilds the child pages from the updated bundle. Reusing
        // the old adapter would leave pages holding the previous subject.
        adapterViewPager = CategoryPagerAdapter(childFragmentManager, viewResources, arguments, this)
        viewPager.adapter = adapterViewPager
        adapterViewPager.notifyDataSetChanged()

        /** Load new information at more data layout element */
        moreDataLayout.setSubjectContext(
            coordinatorSubjectContext,
            templateController.moduleController.moduleId,
            templateId,
        )
    }

    /**
     * Show on the layout information of the current session. [item]
     * Contains information to display, if it is null this layout is Gone.
     * @param item: object with information to be shown.
     * @param isAllowedLocation: passed on when taking attendance.
     * @param isAllowedQR: passed on when taking attendance.
     */
    fun showCurrentSessionInfo(
        item: SessionItem?,
        isAllowedLocation: Boolean?,
        isAllowedQR: Boolean?,
    ) {
        // A null item only hides the layout. The previous sessionItem and permission flags stay
        // stored.
        if (item != null) {
            sessionItem = item
            this.isAllowedLocation = isAllowedLocation
            this.isAllowedQR = isAllowedQR
            currentSessionLayout.visibility = View.VISIBLE
            attendanceButton.visibility = View.VISIBLE

            /** Get start date from [item.startDate] and
             *  set the format to "dd/MM/yyyy" */
            val date = getDateToString(getDate(item.startDate), "dd/MM/yyyy")
            currentSessionDate.text = date

            /** Show the subtitle only when there is one */
            if (!item.subtitle.isNullOrEmpty()) {
                currentSessionTime.visibility = View.VISIBLE
                currentSessionTime.text = item.subtitle
            } else {
                currentSessionTime.visibility = View.GONE
            }
        } else {
            currentSessionLayout.visibility = View.GONE
        }
    }

    /** Implementation of MoreDetailCommunication and SubjectPickerCommunication functions */
    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    /**
     * The picker is hidden before the pager is rebuilt with the chosen subject.
     */
    override fun onSubjectClick(coordinatorSubjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(coordinatorSubjectContext)
    }
}
