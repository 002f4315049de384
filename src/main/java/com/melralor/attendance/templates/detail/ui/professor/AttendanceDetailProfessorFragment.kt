/*
 * Shows a professor's attendance detail screen with two tabs, by session and by student, backed by
 * a ViewPager. It also shows a current-session card with a take-attendance button and a
 * more-detail menu for changing or opening the subject. onCreateView reads the subject context,
 * subject event and upcomingAt from the arguments, then binds and themes the views. onViewCreated
 * then sets the texts, the listeners and the pager adapter. A new subject arrives either from the
 * picker callback or from an activity result with request code 110. Both paths go through
 * sendDialogSubjectData, which rewrites the arguments and rebuilds the pager so its pages see the
 * new subject.
 */
package com.melralor.attendance.templates.detail.ui.professor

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
import com.melralor.attendance.R
import com.melralor.attendance.module.AttendanceOperations
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.templates.AttendanceDetailUiToTemplateContract
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.MoreDetailLayout
import com.melralor.core.ui.components.moreDetail.MoreDetailCommunication
import com.melralor.core.ui.components.subject.SubjectPickerCommunication
import com.melralor.core.ui.components.subject.SubjectPickerLayout
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.getDate
import com.melralor.core.utils.getDateToString

class AttendanceDetailProfessorFragment : MooFragment(), MoreDetailCommunication,
    SubjectPickerCommunication {

    /**
     * Stays null unless the "subjectContext" argument or a picked subject sets it. onViewCreated
     * dereferences it with !!, so the argument must be present before the view is created.
     */
    private var subjectContext: SubjectContext? = null
    private lateinit var bySessionTab: MooText
    private lateinit var bySessionHighlighter: MooShape
    private lateinit var byStudentTab: MooText
    private lateinit var byStudentHighlighter: MooShape
    private lateinit var tabSeparator: MooShape
    private lateinit var viewPager: ViewPager
    private lateinit var adapterViewPager: CategoryPagerAdapter
    internal lateinit var moreDataLayout: MoreDetailLayout
    private lateinit var subjectPickerLayout: SubjectPickerLayout
    private lateinit var currentSessionTitle: MooText
    private lateinit var currentSessionLayout: View
    private lateinit var currentSessionDate: MooText
    private lateinit var currentSessionTime: MooText
    private lateinit var attendanceButton: MooText
    /**
     * Set only by showCurrentSessionInfo, together with the three flags below. While it is null
     * the attendance button does nothing, so the default flag values never reach the template
     * controller through that button.
     */
    private var sessionItem: SessionItem? = null
    private var isAllowedLocation: Boolean? = false
    private var allowPastAttendance: Boolean? = true
    private var isAllowedQR: Boolean? = false
    private var upcomingAt: String? = null
    private var getSubjectEvent: MooEvent? = null
    /**
     * Parsed from upcomingAt and stays 0 when that argument is absent or empty. A non-numeric
     * string makes toInt throw NumberFormatException during onCreateView.
     */
    var mUpcomingAt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_attendance_detail_professor, container, false)
        // Each key is read only if present, so a missing key leaves its field null. A value of the
        // wrong type makes the `as` cast throw ClassCastException.
        if (arguments != null) {
            if(arguments?.containsKey("subjectContext") == true){
                subjectContext = arguments?.get("subjectContext") as SubjectContext
            }
            if(arguments?.containsKey("getSubject") == true){
                getSubjectEvent = arguments?.getSerializable("getSubject") as MooEvent
            }
            if(arguments?.containsKey("upcomingAt") == true){
                upcomingAt = arguments?.get("upcomingAt") as String
            }
        }
        if(!upcomingAt.isNullOrEmpty()){
            mUpcomingAt = upcomingAt!!.toInt()
        }
        // Must run before applyTheme, because applyTheme styles the lateinit views that initViews
        // assigns; reversing the order throws UninitializedPropertyAccessException.
        initViews(view)
        applyTheme()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException if no subject context was supplied in the arguments.
        moreDataLayout.setChangeSubject(
            subjectContext!!,
            this@AttendanceDetailProfessorFragment,
            getSubjectEvent,
            templateId,
            templateController.moduleController.moduleId,
            this@AttendanceDetailProfessorFragment
        )
        bySessionTab.text = getString("bySession")
        byStudentTab.text = getString("byStudent")
        val str = getString("currentSession") + ":"
        currentSessionTitle.text = str
        attendanceButton.text = getString("takeAttendance")
        // Acts only after a subject and a session both exist. It forwards the flags stored by the
        // last showCurrentSessionInfo call to the template controller, which must implement
        // AttendanceDetailUiToTemplateContract or the cast throws.
        attendanceButton.setOnClickListener {
            if (subjectContext != null && sessionItem != null) {
                val attendanceDetailUiToTemplateContract =
                    templateController as AttendanceDetailUiToTemplateContract
                attendanceDetailUiToTemplateContract.onTakeAttendanceButtonClick(
                    subjectContext!!, sessionItem!!, isAllowedLocation, allowPastAttendance, isAllowedQR
                )
            }
        }
        // The adapter receives the same arguments bundle, so the page fragments are built from the
        // same subject context that sendDialogSubjectData later replaces.
        adapterViewPager =
            CategoryPagerAdapter(childFragmentManager, viewResources, arguments, this)
        viewPager.adapter = adapterViewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                MooLog.d("MooFragment", "PageScrollStateChanged: $position")
            }

            // Keeps the tab highlighters in step when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                MooLog.d("MooFragment", "PageSelected: $position")
                tabPageSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                MooLog.d("MooFragment", "PageScrollStateChanged: $state")
            }
        })
        // Tapping a tab only changes the pager index; the highlight then follows through
        // onPageSelected.
        bySessionTab.setOnClickListener { viewPager.currentItem = 0 }
        byStudentTab.setOnClickListener { viewPager.currentItem = 1 }

        // Without the sessionView permission the whole tab strip is hidden but the pager stays.
        // tabPageSelection returns early in that case, so the hidden highlighters are never made
        // visible again.
        if (!templateController.moduleController.isUserAllowed(AttendanceOperations.sessionView)) {
            bySessionTab.visibility = View.GONE
            byStudentTab.visibility = View.GONE
            bySessionHighlighter.visibility = View.GONE
            byStudentHighlighter.visibility = View.GONE
            tabSeparator.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 110 whose "subjectContext" extra is really a
        // SubjectContext is applied. Any other result, or a missing or wrong-typed extra, is
        // ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val result = data?.getSerializableExtra("subjectContext")
            var subjectContext: SubjectContext? = null
            if (result is SubjectContext) {
                subjectContext = result
            }
            if (subjectContext != null) {
                sendDialogSubjectData(subjectContext)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the highlight for whatever page the pager is on. For example, if the user
        // resumes on page 1, the by-student highlighter is shown.
        val i = viewPager.currentItem
        tabPageSelection(i)
    }

    private fun initViews(view: View) {
        bySessionTab = view.findViewById(R.id.by_session_tab)
        bySessionHighlighter = view.findViewById(R.id.by_session_highlighter)
        byStudentTab = view.findViewById(R.id.by_student_tab)
        byStudentHighlighter = view.findViewById(R.id.by_student_highlighter)
        tabSeparator = view.findViewById(R.id.tab_separator)
        viewPager = view.findViewById(R.id.category_viewpager)
        moreDataLayout = view.findViewById(R.id.more)
        subjectPickerLayout = view.findViewById(R.id.subject_picker_attendance_layout)
        currentSessionTitle = view.findViewById(R.id.current_session_title)
        currentSessionDate = view.findViewById(R.id.current_session_date)
        currentSessionTime = view.findViewById(R.id.current_session_time)
        attendanceButton = view.findViewById(R.id.attendance_button)
        currentSessionLayout = view.findViewById(R.id.current_session_layout)
    }

    /**
     * Uses VISIBLE and INVISIBLE rather than GONE, so the tab layout keeps its size as the
     * selection moves. Page values other than 0 and 1 leave both highlighters unchanged.
     */
    fun tabPageSelection(page: Int) {
        if (!templateController.moduleController.isUserAllowed(AttendanceOperations.sessionView)) {
            return
        }
        when (page) {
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
     * Each style is optional, and a missing one leaves that view with its layout defaults. Both
     * highlighters share the tabSelected style, so only their visibility shows which tab is
     * active.
     */
    private fun applyTheme() {
        val tabSeparatorStyle = theme.getStyle("tabSeparator")
        if (tabSeparatorStyle != null) {
            tabSeparator.setStyle(tabSeparatorStyle)
        }
        val tabSelectedStyle = theme.getStyle("tabSelected")
        if (tabSelectedStyle != null) {
            bySessionHighlighter.setStyle(tabSelectedStyle)
            byStudentHighlighter.setStyle(tabSelectedStyle)
        }
        val tabTitleStyle = theme.getStyle("tabTitle")
        if (tabTitleStyle != null) {
            bySessionTab.setStyle(tabTitleStyle)
            byStudentTab.setStyle(tabTitleStyle)
        }

        val currentSessionTitleStyle = theme.getStyle("currentSessionTitle")
        if (currentSessionTitleStyle != null) {
            currentSessionTitle.setStyle(currentSessionTitleStyle)
        }
        val currentSessionDateStyle = theme.getStyle("currentSessionDate")
        if (currentSessionDateStyle != null) {
            currentSessionDate.setStyle(currentSessionDateStyle)
        }
        val currentSessionSubtitleStyle = theme.getStyle("currentSessionSubtitle")
        if (currentSessionSubtitleStyle != null) {
            currentSessionTime.setStyle(currentSessionSubtitleStyle)
        }
        val sessionActionButtonStyle = theme.getStyle("sessionActionButton")
        if (sessionActionButtonStyle != null) {
            attendanceButton.setStyle(sessionActionButtonStyle)
        }
    }

    /**
     * Builds a new popup on every call, styles and labels its two options, and shows it below the
     * more_info view. The click handlers dismiss the popup themselves.
     */
    private fun moreInfoPopUp(): PopupWindow {
        val popupWindow = PopupWindow(context)
        // Throws if the fragment is no longer attached to a context.
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popup_view =
            inflater.inflate(R.layout.attendance_detail_more_info_pop_up, null)
        popupWindow.isFocusable = true
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popup_view
        popupWindow.isClippingEnabled = true
        val changeSubjectTitle = popup_view.findViewById<MooText>(R.id.change_subject)
        val line = popup_view.findViewById<MooShape>(R.id.line1)
        val goToSubjectTitle = popup_view.findViewById<MooText>(R.id.go_to_subject)
        val optionsListTitleStyle = theme.getStyle("optionsListTitle")
        if (optionsListTitleStyle != null) {
            changeSubjectTitle.setStyle(optionsListTitleStyle)
            goToSubjectTitle.setStyle(optionsListTitleStyle)
        }
        val lineSeparatorStyle = theme.getStyle("lineSeparator_grey")
        if (lineSeparatorStyle != null) {
            line.setStyle(lineSeparatorStyle)
        }
        // Opens the subject picker in place. Its outcome comes back through onSubjectClick or
        // subjectPickerClickOutside.
        changeSubjectTitle.setOnClickListener {
            subjectPickerLayout.visibility = View.VISIBLE
            val pickerTheme = viewResources.theme
            subjectPickerLayout.setUpSubjectPickerView(getSubjectEvent, pickerTheme,
                this@AttendanceDetailProfessorFragment)
            popupWindow.dismiss()
        }
        // The popup is dismissed even when there is no subject to navigate to.
        goToSubjectTitle.setOnClickListener {
            if (subjectContext != null) {
                val attendanceDetailUiToTemplateContract =
                    templateController as AttendanceDetailUiToTemplateContract
                attendanceDetailUiToTemplateContract.onClickGoToSubject(subjectContext!!)
            }
            popupWindow.dismiss()
        }
        changeSubjectTitle.text = getString("changeSubject")
        goToSubjectTitle.text = getString("goToSubject")
        popupWindow.setBackgroundDrawable(
            resources.getDrawable(
                R.color.white,
                null
            )
        )
        popupWindow.elevation = 8f
        // Finds the anchor from the root view of moreDataLayout and drops the popup directly
        // beneath it with no offset.
        popupWindow.showAsDropDown(moreDataLayout.rootView.findViewById(R.id.more_info), 0, 0)
        return popupWindow
    }

    /**
     * Applies a newly chosen subject everywhere it is used. The current page is read first because
     * assigning a new adapter makes the ViewPager reset to page 0. The pager then scrolls back to
     * that page and resyncs the highlighter. The arguments are rewritten before the adapter is
     * rebuilt, so the new pages read the new subject.
     */
    private fun sendDialogSubjectData(subjectContext: SubjectContext) {
        this.subjectContext = subjectContext
        val current = viewPager.currentItem
        arguments?.remove("subjectContext")
        arguments?.putSerializable("subjectContext", subjectContext)
        adapterViewPager =
            CategoryPagerAdapter(childFragmentManager, viewResources, arguments, this)
        viewPager.adapter = adapterViewPager
        adapterViewPager.notifyDataSetChanged()
        viewPager.setCurrentItem(current, true)
        tabPageSelection(current)
        // Keeps the more-detail header in step with the subject now shown by the pages.
        moreDataLayout.setSubjectContext(
            subjectContext, templateController.moduleController.moduleId, templateId
        )
    }

    /**
     * Public entry for filling the current-session card. Passing null hides the card but keeps the
     * previously stored session and flags, so the button can still act on an earlier session.
     * startDate is parsed with getDate and shown as two-digit day, two-digit month and four-digit
     * year, separated by slashes.
     */
    fun showCurrentSessionInfo(
        sessionItem: SessionItem?, isAllowedLocation: Boolean?,
        allowPastAttendance: Boolean?, isAllowedQR: Boolean?
    ) {
        if (sessionItem != null) {
            this.sessionItem = sessionItem
            this.isAllowedLocation = isAllowedLocation
            this.allowPastAttendance = allowPastAttendance
            this.isAllowedQR = isAllowedQR
            currentSessionLayout.visibility = View.VISIBLE
            attendanceButton.visibility = View.VISIBLE
            val date = getDate(sessionItem.startDate)
            val pattern = "dd/MM/yyyy"
            val reportDate = getDateToString(date,pattern)
            currentSessionDate.text = reportDate
            // The subtitle goes into the time view, which is hidden entirely when there is no
            // subtitle so it leaves no empty gap.
            if (!sessionItem.subtitle.isNullOrEmpty()) {
                currentSessionTime.visibility = View.VISIBLE
                currentSessionTime.text = sessionItem.subtitle
            } else {
                currentSessionTime.visibility = View.GONE
            }
        } else {
            currentSessionLayout.visibility = View.GONE
        }
    }


    override fun onMoreDetailClick() {
        moreInfoPopUp()
    }

    /**
     * Closes the picker without changing the subject.
     */
    override fun subjectPickerClickOutside() {
        subjectPickerLayout.visibility = View.GONE
    }

    /**
     * Closes the picker and then rebuilds the screen for the chosen subject.
     */
    override fun onSubjectClick(subjectContext: SubjectContext) {
        subjectPickerLayout.visibility = View.GONE
        sendDialogSubjectData(subjectContext)
    }


}
